// Stand-in for the Selnodex billing SDK: a placement's paywall (never has a remote view configuration).
package com.selnodex.models

class SelnodexPaywall(val placementId: String, val locale: String?, val products: List<SelnodexPaywallProduct>) {
    fun hasViewConfiguration(): Boolean = false
}
