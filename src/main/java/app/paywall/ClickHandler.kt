/*
 * Handles taps on the discount paywall's buttons. Action 0 asks the dialog to close. Any other
 * action, once the dialog has stored a yearly product, records an Adjust event and then starts the
 * purchase through the dialog.
 */
package app.paywall

import android.support.v4.media.session.AdjustState
import android.view.View
import app.functions.StringUtils
import app.hooks.Logger2
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent

// action 0: dong dialog; con lai: mua goi nam
class ClickHandler(
    val owner: DiscountPaywallDialog,
    val action: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            0 -> owner.requestClose()
            else -> {
                // Without a matched yearly product the tap does nothing, so no event is sent
                // either.
                val product = owner.yearlyProduct ?: return
                if (AdjustState.instance == null) {
                    Logger2.error("ADH_Adjust", "Adjust SDK is not initialized. Please call init() first.")
                } else if (!StringUtils.isBlank("a8su4j")) {
                    Logger2.debug("ADH_Adjust", "------------------------")
                    Logger2.debug("ADH_Adjust", "Sending event to Adjust...")
                    val event = AdjustEvent("a8su4j")
                    Logger2.debug("ADH_Adjust", "Tracking eventId: a8su4j")
                    Adjust.trackEvent(event)
                    Logger2.debug("ADH_Adjust", "Sent event to Adjust.")
                }
                // The purchase still runs when Adjust is not initialized; only the tracking is
                // skipped.
                owner.purchase(product)
            }
        }
    }
}
