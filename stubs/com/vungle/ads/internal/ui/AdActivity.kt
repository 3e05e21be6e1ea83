// Stand-in for the Vungle ad activity (ad SDK, not rebuilt): a is its insets pass, which leaves the insets to the
// view as they are.
package com.vungle.ads.internal.ui

import android.view.View
import insets.WindowInsetsWrapper

class AdActivity {
    companion object {
        @JvmStatic
        fun a(activity: AdActivity, view: View, insets: WindowInsetsWrapper): WindowInsetsWrapper = insets
    }
}
