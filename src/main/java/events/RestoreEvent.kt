package events

import paywall.PaywallEvent

/** The restore-started paywall event, for the Java click listener. */
class RestoreEvent private constructor() {
    companion object {
        @JvmField
        val INSTANCE: PaywallEvent = PaywallEvent.RestoreStarted
    }
}
