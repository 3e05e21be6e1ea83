// Stand-in for Compose's FocusFinderCompat: the next focusable view from a view in a direction, per thread.
package compose.view

import android.view.FocusFinder
import android.view.View
import android.view.ViewGroup

class FocusFinderCompat {
    fun findNextFocus(direction: Int, focused: View, root: ViewGroup): View? =
        FocusFinder.getInstance().findNextFocus(root, focused, direction)

    companion object {
        @JvmField
        val threadInstance: ThreadLocal<FocusFinderCompat> = ThreadLocal.withInitial { FocusFinderCompat() }
    }
}
