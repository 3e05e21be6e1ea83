package com.google.gson.internal.bind

import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxError
import com.github.cyvirel.core.interstitial.CommonBaseInters

/** The SDK listener of the app-open ad: reports each step to [inters]. */
class i(val inters: CommonBaseInters<*, *>) : MaxAdListener {
    /** In its Compose role: the gesture requests that it consumes. */
    @JvmField
    var a: Any? = null

    override fun onAdLoaded(ad: MaxAd) = inters.onLoaded()

    override fun onAdLoadFailed(adUnitId: String, error: MaxError) = inters.onError(error.code, error.message)

    override fun onAdDisplayed(ad: MaxAd) = inters.onDisplayed()

    override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) = inters.onError(error.code, error.message)

    override fun onAdHidden(ad: MaxAd) = inters.onDismissed(null)

    override fun onAdClicked(ad: MaxAd) = Unit

    /** Whether the permission this listener waited for was granted (set through g). */
    var granted = false

    fun g(value: Boolean) {
        granted = value
    }
}
