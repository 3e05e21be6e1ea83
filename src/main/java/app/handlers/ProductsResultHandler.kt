package app.handlers

import app.paywall.PaywallEmpty

/**
 * Ends a paywall fetch that found no remote layout: the products are cached by then (or not), and
 * the fetch's callback hears that the app's own paywall is to be used.
 */
class ProductsResultHandler(
    @Suppress("unused") private val kind: Int,
    private val placementId: String,
    private val callback: (Any?) -> Unit,
) : (Boolean) -> Unit {
    override fun invoke(productsLoaded: Boolean) {
        callback(PaywallEmpty)
    }
}
