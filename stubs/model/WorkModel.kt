// Stand-in for WorkManager's work model (WorkSpec, and ToStringHelper's value holder) under another package.
package model

import work.Constraints
import work.WorkData

/** One link of a to-string helper's value chain. */
class ValueHolder(@Suppress("UNUSED_PARAMETER") kind: Int, @Suppress("UNUSED_PARAMETER") marker: Char) {
    @JvmField var value: Any? = null
    @JvmField var next: Any? = null
}

/** The stored description of one unit of work. */
class WorkSpec(
    val id: String,
    val state: Int = 0,
    val workerClassName: String,
    val inputMergerClassName: String? = null,
    val input: WorkData = WorkData(),
    val output: WorkData = WorkData(),
    val initialDelay: Long = 0L,
    val intervalDuration: Long = 0L,
    val flexDuration: Long = 0L,
    val constraints: Constraints = Constraints(),
    val runAttemptCount: Int = 0,
    val backoffPolicy: Int = 0,
    val backoffDelayDuration: Long = 30000L,
    val lastEnqueueTime: Long = -1L,
    val minimumRetentionDuration: Long = 0L,
    val scheduleRequestedAt: Long = -1L,
    val expedited: Boolean = false,
    val outOfQuotaPolicy: Int = 0,
    val periodCount: Int = 0,
    val nextScheduleTimeOverrideGeneration: Int = 0,
    val stopReason: Int = 0,
    var traceTag: String? = null
)
