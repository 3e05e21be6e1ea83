/*
 * Paywall dialog for custom product layouts. It loads its products by placementId in onCreate,
 * then starts purchases and restores through Selnodex, and PurchaseResultCallback feeds their
 * results back into handleEvent.
 */
package app.selnodex

import android.os.Bundle
import com.selnodex.Selnodex
import com.selnodex.models.SelnodexPaywallProduct
import paywall.PaywallEvent

open class ProductPaywallDialog : PaywallDialog() {

    var placementId: String? = null
    var products: List<SelnodexPaywallProduct> = emptyList()

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // placementId has to be set before onCreate; while it is null, products stays empty.
        if (placementId != null) {
            products = SelnodexManager.getPlacementProducts(placementId!!)
        }
    }

    fun purchase(product: SelnodexPaywallProduct) {
        handleEvent(PaywallEvent.PurchaseStarted)
        // The listener receives PurchaseStarted even when the dialog is not added and the purchase
        // is skipped.
        if(!isAdded) return
        Selnodex.makePurchase(
            requireActivity(),
            product,
            callback = PurchaseResultCallback(this, 0)
        )
    }

    /**
     * Restores earlier purchases; RestoreStarted is reported first, as for a purchase.
     */
    fun restorePurchases() {
        handleEvent(PaywallEvent.RestoreStarted)
        if (!isAdded) return
        // Callback type 1 makes PurchaseResultCallback treat the result as a restore.
        Selnodex.restorePurchases(PurchaseResultCallback(this, 1))
    }
}
