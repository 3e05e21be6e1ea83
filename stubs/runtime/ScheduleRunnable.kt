// Stand-in for the event-transport library's scheduling step (internal): hands an event to the
// uploader's backend in the context the backend gave it.
package runtime

import events.EventPayload
import uploading.EventUploader

class ScheduleRunnable(
    private val uploader: EventUploader,
    private val payload: EventPayload,
    private val kind: Int,
    private val transportContext: Any?
) : Runnable {
    override fun run() {
        EventUploader.logger.fine("Scheduled ${payload.backendName} event in $transportContext")
    }
}
