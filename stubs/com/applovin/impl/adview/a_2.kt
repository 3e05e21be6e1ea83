// Stand-in for AppLovin's ad view under its obfuscated name: a records the last touch on it.
package com.applovin.impl.adview

import android.view.MotionEvent

class a_2 {
    var lastTouch: MotionEvent? = null

    companion object {
        @JvmStatic
        fun a(adView: a_2, event: MotionEvent) {
            adView.lastTouch = MotionEvent.obtain(event)
        }
    }
}
