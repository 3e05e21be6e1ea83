// Stand-in for the Selnodex billing SDK: outcome of a purchase.
package com.selnodex.models

sealed class SelnodexPurchaseResult {
    class Success(val profile: SelnodexProfile) : SelnodexPurchaseResult()
    object UserCanceled : SelnodexPurchaseResult()
    object Pending : SelnodexPurchaseResult()
}
