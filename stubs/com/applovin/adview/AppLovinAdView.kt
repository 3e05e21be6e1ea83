// Stand-ins for the AppLovin SDK's banner ad view, its display error codes and event listener,
// and the observer of a full-screen ad view (ads are not served here).
package com.applovin.adview

import android.content.Context
import android.widget.FrameLayout
import com.applovin.sdk.AppLovinAd

class AppLovinAdView(context: Context) : FrameLayout(context)

enum class AppLovinAdViewDisplayErrorCode { UNSPECIFIED }

interface AppLovinAdViewEventListener {
    fun adFailedToDisplay(ad: AppLovinAd?, adView: AppLovinAdView?, code: AppLovinAdViewDisplayErrorCode?)
}

class AppLovinFullscreenAdViewObserver
