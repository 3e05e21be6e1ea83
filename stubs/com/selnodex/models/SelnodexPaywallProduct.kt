// Stand-in for the Selnodex billing SDK: a product of a paywall.
package com.selnodex.models

import java.math.BigDecimal

data class SelnodexPaywallProduct(
    val vendorProductId: String,
    val localizedTitle: String,
    val price: Price,
    val subscriptionDetails: SubscriptionDetails?,
) {
    data class Price(val amount: BigDecimal, val localizedString: String, val currencyCode: String)

    data class SubscriptionDetails(
        val subscriptionPeriod: SubscriptionPeriod,
        val introductoryOfferEligibility: SelnodexEligibility,
    )

    data class SubscriptionPeriod(val unit: SelnodexPeriodUnit, val numberOfUnits: Int)
}
