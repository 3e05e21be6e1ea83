// Stand-in for Compose's Recomposer (Compose is not on this build's class path): its lock, runner
// job, close cause and state, under the field names the merged code uses.
package androidx.compose.runtime

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow

class Recomposer {
    enum class State { ShutDown, ShuttingDown, Inactive, InactivePendingWork, Idle, PendingWork }

    /** The state lock. */
    @JvmField
    val b = Any()

    /** The job running recompositions, while one runs. */
    @JvmField
    var c: Job? = null

    /** Why the recomposer closed. */
    @JvmField
    var d: Throwable? = null

    /** The continuation waiting for work. */
    @JvmField
    var q: Any? = null

    /** The state. */
    @JvmField
    val t = StateHolder(State.Inactive)

    class StateHolder(initial: State) {
        val flow = MutableStateFlow(initial)

        /** Sets the state when it is expected (null: any). */
        fun updateState(expected: State?, state: State): Boolean =
            if (expected == null) { flow.value = state; true } else flow.compareAndSet(expected, state)
    }
}
