// Stand-in for the Compose focus-search lambda of a key event: takes focus on the target found (kind 1 for a
// search from the current focus, 0 after focus was cleared).
package compose.view

import focus.FocusMoveDirection

class FocusSearchCallback(val direction: FocusMoveDirection, val kind: Int) : (Any?) -> Boolean {
    override fun invoke(target: Any?): Boolean = (target as? android.view.View)?.requestFocus() ?: false
}
