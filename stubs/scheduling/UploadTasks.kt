// Stand-ins for the transport runtime's upload work: the upload step over an event store, and the reschedule step
// that hands each transport context back to the scheduler.
package scheduling

import transport.TransportContext

interface UploadScheduler {
    fun schedule(context: TransportContext, attempt: Int, force: Boolean)
}

class UploadTask(@JvmField val store: Any?)

class RescheduleTask(@JvmField val store: Any?, @JvmField val scheduler: UploadScheduler)
