// Stand-in for AppLovin's full-screen ad activity: e closes it (after the ad ends), f puts the ad
// it shows.
package com.applovin.adview

import android.app.Activity
import com.applovin.impl.p2_2

open class AppLovinFullscreenActivity : Activity() {
    var ad: p2_2? = null

    companion object {
        @JvmStatic
        fun e(activity: AppLovinFullscreenActivity, @Suppress("UNUSED_PARAMETER") closeDelayMs: Long?) {
            activity.finish()
        }

        @JvmStatic
        fun f(activity: AppLovinFullscreenActivity, ad: p2_2) {
            activity.ad = ad
        }
    }
}
