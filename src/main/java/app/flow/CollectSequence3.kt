/*
 * Collects the holder's flow into a fresh list through ListStateCollector, passing state and 3.
 */
package app.flow

import androidx.compose.runtime.e0_2

suspend fun FlowHolder.collectSequence3(state: e0_2) {
    val buffer = mutableListOf<Any?>()
    flow.collect(ListStateCollector(buffer, state, 3))
}
