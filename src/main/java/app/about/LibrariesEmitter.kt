/*
 * Emits the prepared item list, as given, into the wrapped flow collector.
 */
package app.about

import kotlinx.coroutines.flow.FlowCollector

class LibrariesEmitter(
    private val flow: FlowCollector<List<Any>>,
    private val libraries: ArrayList<Any>,
) {
    suspend fun emit() {
        flow.emit(libraries)
    }
}
