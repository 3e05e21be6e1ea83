/*
 * Receives the result of a placement's product load. On success it stores the list in
 * placementProducts under the placement id, it logs a ProductsEvent either way, and it then calls
 * next with true or false.
 */
package app.callbacks

import app.handlers.ProductsResultHandler
import app.paywall.Completed
import app.paywall.Failed
import app.paywall.ProductsEvent
import app.selnodex.SelnodexManager
import app.selnodex.placementProducts
import com.selnodex.models.SelnodexPaywallProduct
import com.selnodex.utils.ResultCallback
import com.selnodex.utils.SelnodexResult

/**
 * Keeps a placement's products for its paywall dialogs, logs the outcome, then hands on whether
 * they loaded.
 */
class ProductsCallback(
    @Suppress("unused") private val kind: Int,
    private val placementId: String,
    private val next: ProductsResultHandler,
) : ResultCallback<List<SelnodexPaywallProduct>> {
    override fun onResult(result: SelnodexResult<List<SelnodexPaywallProduct>>) {
        when (result) {
            is SelnodexResult.Success -> {
                // Stored before next runs, so the handler can read the products right away.
                placementProducts[placementId] = result.value
                SelnodexManager.logEvent(ProductsEvent(Completed), placementId)
                next(true)
            }
            is SelnodexResult.Error -> {
                // buildErrorCode turns the SDK error into the code that goes into the failure
                // event.
                SelnodexManager.logEvent(ProductsEvent(Failed(SelnodexManager.buildErrorCode(result.error))), placementId)
                next(false)
            }
        }
    }
}
