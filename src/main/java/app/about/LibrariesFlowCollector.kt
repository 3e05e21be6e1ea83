/*
 * Drives one load by first emitting a single loading placeholder item, then running
 * LibrariesLoader on the IO dispatcher, which emits the real items.
 */
package app.about

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext
import license.LoadingItem

class LibrariesFlowCollector(private val loader: LibrariesViewModel) {

    suspend fun collect(it: FlowCollector<List<Any>>) {
        val loadingItems: List<Any> = listOf(LoadingItem())
        it.emit(loadingItems)
        withContext(Dispatchers.IO) {
            LibrariesLoader(loader, it).load()
        }
    }
}
