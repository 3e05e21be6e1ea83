// Stand-in for AppLovin MAX MaxAd: the ad that a load answered with.
package com.applovin.mediation

interface MaxAd {
    val adUnitId: String
    val networkName: String
    val placement: String?
    /** Revenue of one impression, in US dollars. */
    val revenue: Double
    val format: String
}
