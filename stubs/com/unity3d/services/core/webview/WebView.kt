// Stand-in for the Unity Ads services web view (ad SDK, not rebuilt): a is its insets pass, which leaves the insets
// to the view as they are.
package com.unity3d.services.core.webview

import android.view.View
import insets.WindowInsetsWrapper

class WebView {
    companion object {
        @JvmStatic
        fun a(webView: WebView, view: View, insets: WindowInsetsWrapper): WindowInsetsWrapper = insets
    }
}
