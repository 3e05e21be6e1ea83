// Stand-in for the transport runtime's scheduling parts: scheduler, uploader, work initializer, and the job
// scheduler built from the context, the event store and the scheduler config.
package scheduling

import android.content.Context
import persistence.EventStore

interface Uploader

interface WorkInitializer

/** Back-off settings for event upload jobs. */
class SchedulerConfig(val delta: Long = 30000L, val maxAllowedDelay: Long = 86400000L)

class WorkScheduler(val context: Context, val eventStore: EventStore, val config: SchedulerConfig) : dispatch.Scheduler
