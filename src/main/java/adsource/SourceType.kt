package adsource

/** The network an ad impression came from; [value] is its Adjust ad revenue source. */
enum class SourceType(val value: String) {
    APPLOVIN("applovin_max_sdk")
}
