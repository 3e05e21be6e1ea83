// Stand-in for the Compose SnapshotStateObserver "send notifications" lambda.
package app.actions

import app.ui.SetNotifier

class SwitchAction(val notifier: SetNotifier, val kind: Int) : () -> Unit {
    /** Takes the pending change sets; a listener registered on the notifier handles them. */
    override fun invoke() {
        notifier.pending.getAndSet(null)
    }
}
