// Stand-in for Compose's CompositionLocalConsumerModifierNode.currentValueOf: the local values of a ripple node or a drag node, by key.
package nodes

import ripple.RippleNode

object NodeLocals {
    @JvmStatic
    fun currentValueOf(node: Any, key: Any): Any? =
        if (node is gestures.DragNode) node.locals[key] else (node as RippleNode).locals[key]

    @JvmStatic
    fun currentValue(node: Any, key: Any): Any? = currentValueOf(node, key)
}
