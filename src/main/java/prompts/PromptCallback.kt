package prompts

import paywall.PaywallEvent

/**
 * Paywall listener that goes on with onComplete once the paywall closes: by the user, or after a
 * purchase or restore.
 */
class PromptCallback(@Suppress("unused") private val kind: Int, private val onComplete: Function0<*>) : (Any?) -> Any? {
    override fun invoke(event: Any?): Any? {
        if (event == PaywallEvent.Close || event == PaywallEvent.PurchaseSuccess || event == PaywallEvent.RestoreSuccess) {
            onComplete.invoke()
        }
        return Unit
    }
}
