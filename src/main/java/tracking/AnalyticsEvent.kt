package tracking

/** A paywall entry point named by its analytics event suffix. */
typealias AnalyticsEvent = ads.interstitial.EntryPoint
