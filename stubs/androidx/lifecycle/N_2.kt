// Stand-in for lifecycle's repeat-on-lifecycle block under an obfuscated name: runs [block] while [lifecycle] is at least STARTED.
package androidx.lifecycle

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class N_2(
    private val lifecycle: Lifecycle,
    private val block: suspend CoroutineScope.() -> Unit,
    private val completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (lifecycle.currentState == Lifecycle.State.DESTROYED) return
        lifecycle.whenStarted(block)
    }
}
