// Stand-in for the Vungle platform info (ad SDK, not rebuilt): b keeps the app set id that Play services returned.
package com.vungle.ads.internal.platform

import com.google.android.gms.appset.AppSetIdInfo

class AndroidPlatform {
    @JvmField
    var appSetId: String? = null

    companion object {
        @JvmStatic
        fun b(platform: AndroidPlatform, info: AppSetIdInfo) {
            platform.appSetId = info.id
        }
    }
}
