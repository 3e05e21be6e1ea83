// Stand-in for AppLovin MAX MaxRewardedAd (see com.applovin.impl.standin): the reward is granted
// when the ad was shown.
package com.applovin.mediation.ads

import com.applovin.impl.standin.StandinFullscreenAd
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxReward
import com.applovin.mediation.MaxRewardedAdListener

class MaxRewardedAd private constructor(adUnitId: String) : StandinFullscreenAd(adUnitId, "REWARDED") {

    fun setListener(listener: MaxRewardedAdListener?) {
        this.adListener = listener
    }

    override fun onShown(ad: MaxAd) {
        (adListener as? MaxRewardedAdListener)?.onUserRewarded(ad, MaxReward("", 1))
    }

    companion object {
        private val instances = mutableMapOf<String, MaxRewardedAd>()

        /** One rewarded ad per ad unit id, as in the SDK. */
        @JvmStatic
        fun getInstance(adUnitId: String): MaxRewardedAd = instances.getOrPut(adUnitId) { MaxRewardedAd(adUnitId) }
    }
}
