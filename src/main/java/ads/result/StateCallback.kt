/*
 * Casts its argument according to branch and runs onMatch, either for every event or only for
 * some. Branch 0 is what DelayedActionCoroutine hands to the token manager; after the action runs
 * it starts the CHAT and IMAGE_GENERATION requests.
 */
package ads.result

import app.ads.AdClicked
import app.ads.AdShown
import app.ads.AdState
import app.callback.BindingFactory
import paywall.PaywallEvent.Close as PaywallClosed
import paywall.PaywallEvent
import paywall.PaywallEvent.PurchaseSuccess as PaywallPurchased
import paywall.PaywallEvent.RestoreSuccess as PaywallRestored
import paywall.PaywallEvent as PurchaseEvent
import app.sync.RefreshCallback

/**
 * Runs [onMatch] for the events selected by [branch].
 */
class StateCallback(val branch: Int, val onMatch: () -> Any?) : BindingFactory {
    override fun invoke(p1: Any?): Any? {
        when (branch) {
            0 -> {
                // True and false both run onMatch; the cast only rejects a value that is not a
                // Boolean.
                p1 as Boolean
                onMatch()
                AiGenerateManager.dispatchRequest(ShapeModel.CHAT, RefreshCallback(1))
                AiGenerateManager.dispatchRequest(ShapeModel.IMAGE_GENERATION, RefreshCallback(1))
            }
            1 -> {
                val event = p1 as AdState
                // Only the shown and clicked ad states run onMatch; all other states are ignored.
                if (event is AdShown || event is AdClicked) {
                    onMatch()
                }
            }
            2 -> {
                p1 as PurchaseEvent
                onMatch()
            }
            3 -> {
                val event = p1 as PaywallEvent
                // Close, purchase success and restore success run onMatch; other paywall events
                // are ignored.
                if (event == PaywallClosed || event == PaywallPurchased || event == PaywallRestored) {
                    onMatch()
                }
            }
            else -> {
                p1 as PurchaseEvent
                onMatch()
            }
        }
        return Unit
    }
}
