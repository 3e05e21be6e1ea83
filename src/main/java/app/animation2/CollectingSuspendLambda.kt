/*
 * Watches producer via snapshotFlow and runs collector per new value, first cancelling and
 * awaiting the previous run, tracked in a job reference that starts null.
 */
package app.animation2

import androidx.compose.runtime.snapshotFlow
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

internal class CollectingSuspendLambda(
    private val producer: () -> Any?,
    private val collector: suspend (Any?) -> Unit,
) {
    suspend fun run(scope: CoroutineScope) {
        val lastJob = Ref.ObjectRef<Job?>().apply { element = null }
        snapshotFlow(producer).collect(DelegatingFlowCollector(lastJob, scope, 0, collector))
    }
}
