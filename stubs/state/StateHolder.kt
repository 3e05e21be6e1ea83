// Stand-in for the library-internal state holder and entry reached only from ActionDispatcher kinds 28 and else.
// The holder is a MutableStateFlow under another name: its value, compare-and-set, and collection.
package state

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

class StateHolder(initial: Any? = null) {
    private val flow = MutableStateFlow(initial)

    var value: Any?
        get() = flow.value
        set(value) {
            flow.value = value
        }

    fun compareAndSet(expect: Any?, update: Any?): Boolean = flow.compareAndSet(expect, update)

    suspend fun collect(collector: FlowCollector<Any?>): Nothing = flow.collect(collector)
}

object StateHolders {
    @JvmStatic
    fun create(initial: Any?): StateHolder = StateHolder(initial)
}

class StateEntry(val content: Any?)
