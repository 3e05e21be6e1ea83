package viewutil

import android.view.View

object ViewDepth {
    /** How many parents the view has up to its root. */
    @JvmStatic
    fun depth(view: View): Int {
        var depth = 0
        var parent = view.parent
        while (parent != null) {
            depth++
            parent = parent.parent
        }
        return depth
    }
}
