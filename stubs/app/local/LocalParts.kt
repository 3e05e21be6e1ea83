// Stand-in for the Compose ModifierLocalManager: inserted and removed providers by key, and consumer invalidation.
package app.local

import app.node.CompatNode

class LocalKey(val name: String)

class LocalValueManager {
    /** A list with the array-like view the manager walks. */
    class NodeList {
        val items = mutableListOf<Any?>()
        val content: List<Any?> get() = items
        val size: Int get() = items.size
        fun clear() = items.clear()
    }

    val insertedKeys = NodeList()
    val insertedNodes = NodeList()
    val removedKeys = NodeList()
    val removedNodes = NodeList()
    var invalidated = false

    companion object {
        /** Collects the consumers of [key] reachable from [node]; here the node itself when it reads locals. */
        @JvmStatic
        fun invalidateConsumers(node: Any, key: LocalKey, into: HashSet<CompatNode>) {
            if (node is CompatNode) into.add(node)
        }
    }
}
