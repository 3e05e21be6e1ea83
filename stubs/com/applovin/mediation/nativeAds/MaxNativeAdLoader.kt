// Stand-in for AppLovin MAX MaxNativeAdLoader: a load fills the given view with a placeholder
// native ad after a short delay and reports it (see com.applovin.impl.standin).
package com.applovin.mediation.nativeAds

import com.applovin.impl.standin.StandinAds
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdRevenueListener

class MaxNativeAdLoader(val adUnitId: String) {
    private var listener: MaxNativeAdListener? = null
    private var revenueListener: MaxAdRevenueListener? = null
    private val extras = mutableMapOf<String, String?>()
    private val loaded = mutableListOf<MaxAd>()

    fun setNativeAdListener(listener: MaxNativeAdListener?) {
        this.listener = listener
    }

    fun setRevenueListener(listener: MaxAdRevenueListener?) {
        revenueListener = listener
    }

    fun setExtraParameter(key: String, value: String?) {
        extras[key] = value
    }

    fun loadAd(view: MaxNativeAdView?) {
        StandinAds.load(adUnitId, "NATIVE", { ad ->
            loaded.add(ad)
            view?.render(MaxNativeAd("Sponsored", "An ad of ${extras["tag"] ?: "this app"}", "Open"))
            listener?.onNativeAdLoaded(view, ad)
            revenueListener?.onAdRevenuePaid(ad)
        }, { error -> listener?.onNativeAdLoadFailed(adUnitId, error) })
    }

    fun destroy(ad: MaxAd?) {
        loaded.remove(ad)
    }

    fun destroy() {
        loaded.clear()
        listener = null
        revenueListener = null
    }
}
