// Stand-ins for Compose's depth-sorted set of layout nodes: a node (attached or not, at a depth), the order by
// depth, and the set itself (a TreeSet in that order).
package layout

interface TreeNode {
    fun isAttached(): Boolean

    val depth: Int
}

object NodeOrder {
    @JvmField
    val comparator: Comparator<TreeNode> = Comparator { a, b ->
        val byDepth = a.depth.compareTo(b.depth)
        if (byDepth != 0) byDepth else System.identityHashCode(a).compareTo(System.identityHashCode(b))
    }
}

typealias NodeSortedSet = java.util.TreeSet<TreeNode>
