/*
 * Pairs an ad type with a new AdTypeHolder set to the same type, plus a timestamp that starts at
 * 0.
 */
package ads.interstitial

import tracking.AdTypeHolder

class InterstitialSession(intersType: AdType) {
    val adType = intersType
    val holder =
            AdTypeHolder()
                    .apply {
                        this.adType = intersType
                    }
    var timestamp = 0L
}
