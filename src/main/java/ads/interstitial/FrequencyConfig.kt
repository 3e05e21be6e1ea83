package ads.interstitial

/** The remote-config key of an interstitial's show frequency. */
data class FrequencyConfig(val key: String)
