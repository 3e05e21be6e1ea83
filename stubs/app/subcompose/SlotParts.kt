// Stand-in for the Compose SubcomposeLayout state: per-slot node state and the holder of the root and its slot map.
package app.subcompose

import androidx.compose.runtime.z_2
import app.node.LayoutTreeNode

class SlotNodeState {
    /** The composition of the slot; [k] deactivates it. */
    fun interface Composition {
        fun k()
    }

    val active: Any = z_2.v(true)
    var composition: Composition? = null
    var forceRecompose = false
}

class SlotStateHolder(private val current: State) {
    /** The slot map: [a] metadata words, [c] the slot states. */
    class NodeStates(val a: LongArray, val c: Array<Any?>)

    class State(val root: LayoutTreeNode, var knownChildCount: Int, val nodeStates: NodeStates)

    fun state(): State = current
}
