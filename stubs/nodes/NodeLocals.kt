// Stand-in for Compose's CompositionLocalConsumerModifierNode.currentValueOf: a ripple node's local values by key.
package nodes

import ripple.RippleNode

object NodeLocals {
    @JvmStatic
    fun currentValueOf(node: Any, key: Any): Any? = (node as RippleNode).locals[key]

    @JvmStatic
    fun currentValue(node: Any, key: Any): Any? = currentValueOf(node, key)
}
