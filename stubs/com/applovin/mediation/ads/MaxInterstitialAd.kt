// Stand-in for AppLovin MAX MaxInterstitialAd (see com.applovin.impl.standin).
package com.applovin.mediation.ads

import com.applovin.impl.standin.StandinFullscreenAd
import com.applovin.mediation.MaxAdListener

class MaxInterstitialAd(adUnitId: String) : StandinFullscreenAd(adUnitId, "INTER") {
    fun setListener(listener: MaxAdListener?) {
        this.adListener = listener
    }
}
