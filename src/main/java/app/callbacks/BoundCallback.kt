package app.callbacks

import app.editor.AiGenerateManager
import app.placements.PaywallResult
import java.util.concurrent.atomic.AtomicBoolean
import paywall.PaywallEvent

/**
 * A callback bound to the values it was made with. Kind 10 turns a paywall's events into the
 * generation gate's answer ([first] the delivered flag, [second] the result callback): a purchase
 * or restore gives true, a close or a blocked show gives false, other events give nothing yet.
 */
class BoundCallback(private val kind: Int, private val first: Any?, private val second: Any?) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        val result = when (arg) {
            PaywallEvent.PurchaseSuccess, PaywallEvent.RestoreSuccess -> true
            PaywallEvent.Close, PaywallResult.BLOCKED -> false
            else -> return Unit
        }
        @Suppress("UNCHECKED_CAST")
        AiGenerateManager.deliverResult(first as AtomicBoolean, second as (Boolean) -> Unit, result)
        return Unit
    }
}
