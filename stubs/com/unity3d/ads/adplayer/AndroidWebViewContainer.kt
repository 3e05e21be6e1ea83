// Stand-in for the Unity Ads web view container (ad SDK, not rebuilt): b is its insets pass, which leaves the insets
// to the view as they are.
package com.unity3d.ads.adplayer

import android.view.View
import insets.WindowInsetsWrapper

class AndroidWebViewContainer {
    companion object {
        @JvmStatic
        fun b(container: AndroidWebViewContainer, view: View, insets: WindowInsetsWrapper): WindowInsetsWrapper = insets
    }
}
