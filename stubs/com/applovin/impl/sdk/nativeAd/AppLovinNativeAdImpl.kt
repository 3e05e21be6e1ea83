// Stand-in for the AppLovin SDK's native ad (no ads are served here).
package com.applovin.impl.sdk.nativeAd

class AppLovinNativeAdImpl
