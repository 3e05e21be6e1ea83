// Stand-in for kotlinx.coroutines context internals used by the Flow context check: the Job key, job elements, scoped coroutines and their parents.
package app.coroutine


/** A coroutine context element: its [key]. */
interface JobElement : app.context.Item

/** The Job key. */
object JobKey {
    @JvmField
    val instance = Any()
}

/** A scoped coroutine's state: its parent job. */
class ScopeState(val parent: JobElement?)

/** The parent of each scoped coroutine. */
object ScopeRegistry {
    @JvmField
    val elements: MutableMap<Any, ScopeState> = java.util.WeakHashMap()
}
