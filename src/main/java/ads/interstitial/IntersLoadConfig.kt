/*
 * Holds two key strings and a disableAdsIf check that defaults to returning false.
 */
package ads.interstitial

data class IntersLoadConfig @JvmOverloads constructor(
        val idKey: String,
        val enableKey: String,
        val disableAdsIf: () -> Boolean = { false }
)
