// Stand-in for the Compose SnapshotStateObserver change queue: pending change sets and the listener that drains them.
package app.ui

import java.util.concurrent.atomic.AtomicReference

class SetNotifier(val onChanged: (() -> Unit) -> Unit) {
    val pending = AtomicReference<Any?>(null)
    val listeners = mutableListOf<Any>()
    fun hasListeners(): Boolean = listeners.isNotEmpty()
}
