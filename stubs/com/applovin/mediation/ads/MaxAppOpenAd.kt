// Stand-in for AppLovin MAX MaxAppOpenAd (see com.applovin.impl.standin).
package com.applovin.mediation.ads

import com.applovin.impl.standin.StandinFullscreenAd
import com.applovin.mediation.MaxAdListener

class MaxAppOpenAd(adUnitId: String) : StandinFullscreenAd(adUnitId, "APP_OPEN") {
    fun setListener(listener: MaxAdListener?) {
        this.adListener = listener
    }
}
