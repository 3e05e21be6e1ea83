// Stand-in for Glide's RequestManagerTreeNode: collects the RequestManagers of a fragment manager's child fragments.
package nodes

import androidx.fragment.app.FragmentManager
import app.core.TaggedHolder
import com.bumptech.glide.RequestManager
import com.bumptech.glide.manager.RequestManagerTreeNode

class TreeNode(private val holder: TaggedHolder?, private val fragmentManager: FragmentManager?) : RequestManagerTreeNode {
    /** An empty node, with no fragments below it. */
    constructor(kind: Int) : this(null, null)

    override fun getDescendants(): Set<RequestManager> {
        val result = HashSet<RequestManager>()
        fragmentManager?.let { collect(it, result) }
        return result
    }

    private fun collect(manager: FragmentManager, result: MutableSet<RequestManager>) {
        val managers = holder?.valueA as Map<*, *>? ?: return
        for (fragment in manager.fragments) {
            (managers[fragment.lifecycle] as RequestManager?)?.let { result.add(it) }
            collect(fragment.childFragmentManager, result)
        }
    }
}
