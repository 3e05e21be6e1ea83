package paywall

import com.selnodex.errors.SelnodexError

/**
 * What happens on a paywall; eventName is the analytics name sent once per showing.
 */
sealed class PaywallEvent(val eventName: String) {
    object Close : PaywallEvent("paywall_close")
    object PaywallShown : PaywallEvent("paywall_shown")
    object PurchaseStarted : PaywallEvent("paywall_purchase_started")
    object PurchaseSuccess : PaywallEvent("paywall_purchase_success")
    object RestoreStarted : PaywallEvent("paywall_restore_started")
    object RestoreSuccess : PaywallEvent("paywall_restore_success")
    object RestoreFailure : PaywallEvent("paywall_restore_failure")
    class Error(val error: SelnodexError) : PaywallEvent("paywall_error")
}
