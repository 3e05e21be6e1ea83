// Stand-in for the Vungle SDK's initializer internals (the ad network is not used here).
package com.vungle.ads.internal

import android.content.Context
import lazyvalues.LazyValue

class VungleInitializer {
    companion object {
        @JvmStatic fun a(initializer: VungleInitializer, context: Context, appId: String, services: LazyValue) {}
    }
}
