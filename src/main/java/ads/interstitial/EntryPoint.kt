package ads.interstitial

/**
 * Where a paywall was opened from; value is the suffix of its analytics events.
 */
open class EntryPoint(val value: String)
