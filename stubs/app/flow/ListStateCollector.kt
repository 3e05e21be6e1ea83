// Stand-in for the Compose collector that appends each emitted value to a buffer and publishes the list to a state.
package app.flow

import androidx.compose.runtime.e0_2
import kotlinx.coroutines.flow.FlowCollector

class ListStateCollector(
    private val buffer: MutableList<Any?>,
    private val state: e0_2,
    val kind: Int
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        buffer.add(value)
        state.value = buffer.toList()
    }
}
