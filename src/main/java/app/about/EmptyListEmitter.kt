/*
 * Emits a single empty list into the wrapped flow collector.
 */
package app.about

import kotlinx.coroutines.flow.FlowCollector

class EmptyListEmitter(private val flow: FlowCollector<List<Any>>) {
    suspend fun emit() {
        flow.emit(emptyList())
    }
}
