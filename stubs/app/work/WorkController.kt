// Stand-in for WorkManager's internal controller (WorkManagerImpl): its database, configuration and schedulers.
package app.work

import androidx.work.Configuration
import androidx.work.impl.Scheduler
import androidx.work.impl.WorkDatabase

class WorkController(
    val database: WorkDatabase,
    val configuration: Configuration,
    val schedulers: List<Scheduler>
)

typealias WorkRuntime = WorkController

/** WorkManager's scheduler hand-off. */
typealias WorkSchedulers = androidx.work.impl.Schedulers
