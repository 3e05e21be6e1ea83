package ads.interstitial

data class IntersLoadConfig(
        val idKey: String,
        val enableKey: String,
        val disableAdsIf: () -> Boolean = { false }
)
