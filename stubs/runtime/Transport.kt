// Stand-in for the transport runtime (datatransport): the runtime built from its clocks, scheduler, uploader and
// initializer, and the context (backend, extras, priority) an event is sent in.
package runtime

import priority.Priority

class TransportRuntime(
    val eventClock: Any?,
    val uptimeClock: Any?,
    val scheduler: dispatch.Scheduler,
    val uploader: scheduling.Uploader,
    val initializer: scheduling.WorkInitializer
)

class TransportContext(val backendName: String, val extras: ByteArray?, val priority: Priority)
