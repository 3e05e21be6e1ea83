/*
 * Loads a transport context's stored batch under the guard, calls send outside it so the store
 * stays unlocked meanwhile, then either records success under the guard again or, when send
 * refuses, schedules attempt number plus one.
 */
package upload

import android.content.Context
import store.EventStore
import sync.SynchronizationGuard
import transport.TransportContext

/**
 * Sends a transport context's stored events through send; what send refuses is tried again later
 * through workScheduler.
 */
class Uploader(
    @JvmField val context: Context,
    @JvmField val eventStore: EventStore,
    @JvmField val guard: SynchronizationGuard,
    @JvmField val workScheduler: WorkScheduler,
    private val send: (TransportContext, List<Any>) -> Boolean,
) {
    fun upload(transportContext: TransportContext, attemptNumber: Int) {
        val batch = guard.runCriticalSection { eventStore.loadBatch(transportContext) }
        // An empty batch is neither sent nor rescheduled.
        if (batch.isEmpty()) return
        if (send(transportContext, batch)) {
            guard.runCriticalSection { eventStore.recordSuccess(transportContext, batch) }
        } else {
            workScheduler.schedule(transportContext, attemptNumber + 1, false)
        }
    }
}
