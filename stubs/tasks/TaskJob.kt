// Stand-in names for kotlinx.coroutines' Job and Deferred: the job is the real Job; the deferred reads its completed value.
package tasks

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.ExperimentalCoroutinesApi

typealias TaskJob = kotlinx.coroutines.Job

class TaskDeferred(@JvmField val deferred: Deferred<Any?>) {
    @OptIn(ExperimentalCoroutinesApi::class)
    fun completedValue(): Any? = deferred.getCompleted()
}
