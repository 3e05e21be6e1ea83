// Stand-in for Compose runtime internals used by the merged apply/notification observers: state object kinds, and the Recomposer with its state.
package androidx.compose.runtime

/** A state object whose reads are recorded (Compose StateObject). */
interface j_2

/** A derived state (Compose DerivedState). */
interface B0_2

/** A remember observer that is told when it is forgotten. */
interface s0_2 {
    fun d()
}

/** Recomposer states, in the order they compare. */
enum class t0_2 { ShutDown, ShuttingDown, Inactive, InactivePendingWork, Idle, PendingWork }

/** The Recomposer's changed-state list. */
class ChangedList {
    val items = mutableListOf<Any?>()
    fun a(value: Any?) {
        items.add(value)
    }
}

/** The Recomposer: [b] its lock, [t] its state, [g] the changes waiting to be applied. */
class z0_2 {
    val b = Any()
    val t = RecomposerState(t0_2.Idle)
    /** The cause the Recomposer was closed with, if any. */
    var d: Throwable? = null
    val g = ChangedList()
    var workContinuation: Any? = null

    /** Takes the continuation waiting for work, if any. */
    fun y(): Any? = workContinuation.also { workContinuation = null }
}

/** The Recomposer's state flow: k(expected, update) sets the value when it is expected (null: always). */
class RecomposerState(@Volatile override var value: Any?) : e0_2 {
    fun k(expected: Any?, update: Any?): Boolean {
        if (expected != null && value != expected) return false
        value = update
        return true
    }
}
