// Stand-in for the AppLovin MAX full-screen ad implementation's internal show steps (no ads here).
package com.applovin.impl.mediation.ads

import android.app.Activity
import android.content.Context

class MaxFullscreenAdImpl {
    companion object {
        @JvmStatic fun r(ad: MaxFullscreenAdImpl, activity: Activity, context: Context, listener: com.applovin.impl.i) {}

        @JvmStatic fun m(ad: MaxFullscreenAdImpl, placement: String, customData: String, activity: Activity) {}
    }
}
