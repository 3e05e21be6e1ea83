/*
 * One listener class serves all three paywall buttons. Each instance is fixed to an action code
 * when it is constructed, and onClick dispatches on that code and hands the work to the shared
 * PaywallDialog.
 */
package app.paywall;

import app.functions.StringUtils;

import android.view.View;

import com.selnodex.Selnodex;
import com.selnodex.models.SelnodexPaywallProduct;
import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;

import app.selnodex.PurchaseResultCallback;

import app.hooks.Logger2;

import events.RestoreEvent;

/**
 * Manages various click events within the paywall UI, such as closing the dialog, processing purchases, and restoring
 * previous transactions.
 */
public final class PaywallClickListener implements android.view.View.OnClickListener {

    // 0: purchase, 1: close, otherwise: restore purchases
    public final int action;
    public final PaywallDialog dialog;

    public PaywallClickListener(PaywallDialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // Any code other than 0 or 1, for example 2, falls to default and restores.
        switch (action) {
        case 1:
            this.dialog.close();
            break;

        // The RestoreEvent reaches the dialog even when it is no longer added, but the restore
        // call runs only while it is added, with a callback tied to this dialog and code 1.
        default:
            this.dialog.handleEvent(RestoreEvent.INSTANCE);
            if (this.dialog.isAdded()) {
                Selnodex.restorePurchases(new PurchaseResultCallback(this.dialog, 1));
            }
            break;

        case 0:
            SelnodexPaywallProduct product = this.dialog.selectedProduct;

            // With no product selected the click does nothing: no tracking and no purchase.
            if (product == null) break;
            // When the checked static field is null, only an error is logged. In every branch the
            // purchase below still runs, so tracking never stops a purchase.
            if (android.support.v4.media.session.b_2.f == null) {
                Logger2.logError("ADH_Adjust", "Adjust SDK is not initialized. Please call init() first.");
            } else if (!StringUtils.isBlank("ADJUST_EVENT_TOKEN")) {
                Logger2.logMessage("ADH_Adjust", "------------------------");
                Logger2.logMessage("ADH_Adjust", "Sending event to Adjust...");
                AdjustEvent event = new AdjustEvent("ADJUST_EVENT_TOKEN");
                Logger2.logMessage("ADH_Adjust", "Tracking eventId: ADJUST_EVENT_TOKEN");
                Adjust.trackEvent(event);
                Logger2.logMessage("ADH_Adjust", "Sent event to Adjust.");
            }
            this.dialog.purchase(product);
        }
    }
}
