// Stand-in for the Selnodex billing SDK's UI part: paywall UI callbacks, all no-ops by default.
package com.selnodex.ui.listeners

import android.content.Context
import com.selnodex.errors.SelnodexError
import com.selnodex.models.SelnodexPaywallProduct
import com.selnodex.models.SelnodexProfile
import com.selnodex.models.SelnodexPurchaseResult
import com.selnodex.ui.SelnodexUI

open class SelnodexUiDefaultEventListener {
    open fun onPaywallShown(context: Context) {}
    open fun onActionPerformed(action: SelnodexUI.Action, context: Context) {}
    open fun onPurchaseStarted(product: SelnodexPaywallProduct, context: Context) {}
    open fun onPurchaseFinished(purchaseResult: SelnodexPurchaseResult, product: SelnodexPaywallProduct, context: Context) {}
    open fun onPurchaseFailure(error: SelnodexError, product: SelnodexPaywallProduct, context: Context) {}
    open fun onRestoreStarted(context: Context) {}
    open fun onRestoreSuccess(profile: SelnodexProfile, context: Context) {}
    open fun onRestoreFailure(error: SelnodexError, context: Context) {}
    open fun onLoadingProductsFailure(error: SelnodexError, context: Context): Boolean = false
    open fun onRenderingError(error: SelnodexError, context: Context) {}
}
