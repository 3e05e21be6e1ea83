package tracking

import ads.interstitial.AdType

/** Holds the ad type of an interstitial session. */
class AdTypeHolder {
    var adType: AdType? = null
}
