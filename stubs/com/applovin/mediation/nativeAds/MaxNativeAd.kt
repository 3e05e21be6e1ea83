// Stand-in for AppLovin MAX MaxNativeAd: the assets of a loaded native ad.
package com.applovin.mediation.nativeAds

class MaxNativeAd(val title: String?, val body: String?, val callToAction: String?)
