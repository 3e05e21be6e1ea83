package ads.interstitial

/** The interstitial states under the names the callback adapter uses. */
typealias InterstitialEvent = interstitial.InterstitialState
typealias InterstitialDismissed = interstitial.DismissedState

/** An interstitial state that reports the ad as on screen. */
interface InterstitialShown
