/*
 * Adapts SelnodexUI paywall listener callbacks into PaywallEvent values sent through one
 * CallbackDispatcher, which for PaywallViewDialog routes them to handleEvent. Successful purchases
 * and restores also pass the returned profile to SelnodexManager. Purchase failures, product
 * loading failures and rendering errors all become PaywallEvent.Error, while canceled and pending
 * purchases send no event.
 */
package app.selnodex

import actions.DefaultBindAction
import android.content.Context
import com.selnodex.errors.SelnodexError
import com.selnodex.models.SelnodexPaywallProduct
import com.selnodex.models.SelnodexProfile
import com.selnodex.models.SelnodexPurchaseResult
import com.selnodex.ui.SelnodexUI
import com.selnodex.ui.listeners.SelnodexUiDefaultEventListener
import paywall.PaywallEvent

/**
 * Translates SelnodexUI paywall callbacks into PaywallEvent values and passes them to eventCallback.
 */
class PaywallEventListener(admostTag: String, val eventCallback: CallbackDispatcher) : SelnodexUiDefaultEventListener() {

    override fun onPaywallShown(context: Context) {
        eventCallback.invoke(PaywallEvent.PaywallShown)
    }

    override fun onActionPerformed(action: SelnodexUI.Action, context: Context) {
        // Only the Close action is forwarded. Other actions send nothing, and super is never
        // called for any action.
        if (action == SelnodexUI.Action.Close) {
            eventCallback.invoke(PaywallEvent.Close)
        }
    }

    override fun onPurchaseStarted(product: SelnodexPaywallProduct, context: Context) {
        eventCallback.invoke(PaywallEvent.PurchaseStarted)
    }

    override fun onPurchaseFinished(purchaseResult: SelnodexPurchaseResult, product: SelnodexPaywallProduct, context: Context) {
        when (purchaseResult) {
            is SelnodexPurchaseResult.Success -> {
                // The event is sent before the profile sync, so the dialog may already be
                // dismissing when the sync starts.
                eventCallback.invoke(PaywallEvent.PurchaseSuccess)
                SelnodexManager.syncProfileQuietly(purchaseResult.profile)
            }
            is SelnodexPurchaseResult.UserCanceled -> {}
            SelnodexPurchaseResult.Pending -> {}
        }
    }

    override fun onPurchaseFailure(error: SelnodexError, product: SelnodexPaywallProduct, context: Context) {
        eventCallback.invoke(PaywallEvent.Error(error))
    }

    override fun onRestoreStarted(context: Context) {
        eventCallback.invoke(PaywallEvent.RestoreStarted)
    }

    override fun onRestoreSuccess(profile: SelnodexProfile, context: Context) {
        eventCallback.invoke(PaywallEvent.RestoreSuccess)
        // Unlike the quiet sync on purchase, a restore syncs through syncProfile with
        // DefaultBindAction(10).
        SelnodexManager.syncProfile(profile, DefaultBindAction(10))
    }

    override fun onRestoreFailure(error: SelnodexError, context: Context) {
        eventCallback.invoke(PaywallEvent.RestoreFailure)
    }

    override fun onLoadingProductsFailure(error: SelnodexError, context: Context): Boolean {
        // Loading failures share the Error event, so handleEvent shows its error toast.
        eventCallback.invoke(PaywallEvent.Error(error))
        // Returning false tells SelnodexUI not to retry loading the products.
        return false
    }

    override fun onRenderingError(error: SelnodexError, context: Context) {
        eventCallback.invoke(PaywallEvent.Error(error))
    }
}
