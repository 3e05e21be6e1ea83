// Stand-in for an AppLovin SDK ad object under its obfuscated name (the ad a full-screen ad
// activity shows); d is its internal step that attaches the ad's view (no ads are served here).
package com.applovin.impl

import android.app.Activity
import android.view.ViewGroup
import com.applovin.adview.AppLovinFullscreenAdViewObserver

class p2_2 {
    companion object {
        @JvmStatic fun d(ad: p2_2, activity: Activity, observer: AppLovinFullscreenAdViewObserver, container: ViewGroup) {}
    }
}
