// Stand-in for AppLovin SDK internals under obfuscated names (f2_2, g1_2, g2_2, i, j_2, m0_2,
// s1_2, v2_2): ad click, postback, logging and display steps. No ads are served here, so the
// steps have nothing to act on; only the display-failure report reaches its listener.
package com.applovin.impl

import android.app.Activity
import android.net.Uri
import com.applovin.adview.AppLovinAdView
import com.applovin.adview.AppLovinAdViewDisplayErrorCode
import com.applovin.adview.AppLovinAdViewEventListener
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl
import com.applovin.sdk.AppLovinAd
import org.json.JSONObject

class f2_2

class i

class m0_2

class g1_2 {
    companion object {
        @JvmStatic fun c(manager: g1_2, ad: AppLovinNativeAdImpl, activity: Activity, uri: Uri) {}

        @JvmStatic fun d(manager: g1_2, adView: com.applovin.impl.adview.a_2, activity: Activity, uri: Uri) {}
    }
}

class g2_2 {
    companion object {
        @JvmStatic fun a(service: g2_2, url: String, request: f2_2, body: JSONObject) {}
    }
}

class j_2 {
    class b_2

    companion object {
        @JvmStatic fun a(task: j_2, listener: b_2, url: String, body: String) {}
    }
}

class s1_2 {
    companion object {
        @JvmStatic fun e(logger: s1_2, tag: String, message: String, error: Throwable) {
            android.util.Log.e(tag, message, error)
        }
    }
}

object v2_2 {
    @JvmStatic
    fun y(listener: AppLovinAdViewEventListener, ad: AppLovinAd, adView: AppLovinAdView, code: AppLovinAdViewDisplayErrorCode) =
        listener.adFailedToDisplay(ad, adView, code)
}
