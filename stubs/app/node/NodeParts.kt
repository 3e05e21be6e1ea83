// Stand-in for Compose UI layout-tree internals: layout nodes and their measure state, modifier nodes, the shared graphics-layer scope and node invalidation.
package app.node

import app.modifier.AttachableNode
import app.vector.NodeVectorList

/** A layout node's measure passes. */
class LayoutDelegate {
    class Pass {
        var childrenDirty = false
    }

    var lookaheadMeasurePending = false
    val measurePass = Pass()
    var lookaheadPass: Pass? = null
}

/** The modifier node chain of a layout node. */
class NodeChain(val head: AttachableNode)

class LayoutTreeNode(val nodes: NodeChain = NodeChain(AttachableNode())) {
    val childNodes = NodeVectorList()
    var lookaheadRoot: LayoutTreeNode? = null
    val layoutDelegate = LayoutDelegate()
    var measurePending = false

    fun children(): Any = childNodes
    fun isMeasurePending(): Boolean = measurePending

    companion object {
        @JvmStatic
        fun requestRemeasure(node: LayoutTreeNode, forceRequest: Boolean, flags: Int) {
            node.measurePending = true
        }

        @JvmStatic
        fun requestLookaheadRemeasure(node: LayoutTreeNode, forceRequest: Boolean, flags: Int) {
            node.layoutDelegate.lookaheadMeasurePending = true
        }
    }
}

/** A node that reads composition locals and updates when they change. */
open class CompatNode : AttachableNode() {
    var updates = 0
    fun updateConsumer() {
        updates++
    }
}

/** What a node needs redone. */
object NodeInvalidation {
    val pending = java.util.WeakHashMap<Any, MutableSet<String>>()

    private fun mark(node: Any, what: String) {
        pending.getOrPut(node) { mutableSetOf() }.add(what)
    }

    @JvmStatic
    fun invalidateSemantics(node: Any) = mark(node, "semantics")

    @JvmStatic
    fun invalidateMeasurement(node: Any) = mark(node, "measurement")

    @JvmStatic
    fun invalidateDraw(node: Any) = mark(node, "draw")
}

/** The graphics-layer scope shared by layer blocks: its shape, size and the outline built from them. */
class LayerScope {
    fun interface Shape {
        fun createOutline_Pq9zytI(size: Long, layoutDirection: Any, density: Any): Any?
    }

    var shape: Shape = Shape { _, _, _ -> null }
    var size: Long = 0L
    var layoutDirection: Any = android.util.LayoutDirection.LTR
    var density: Any = 1f
    var outline: Any? = null
}

object LayerCoordinator {
    @JvmField
    val sharedLayerScope = LayerScope()
}
