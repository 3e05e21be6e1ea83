// Stand-in for the event-transport library's scheduler internals (not used by the app): the
// registered transport backends, the runner events are scheduled on, and their listener types.
package uploading

import events.EventEncoding
import events.EventPayload
import java.util.logging.Logger

class EventUploader(val scheduler: runners.ScheduledRunner) {
    val transportBackends: MutableMap<String, backends.EncodingBackend> = LinkedHashMap()

    companion object {
        @JvmField val logger: Logger = Logger.getLogger("DefaultScheduler")
    }
}
