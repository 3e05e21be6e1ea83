// Stand-in for Compose's FocusOwner: this build composes nothing, so no focus target lives inside the view; a search
// finds none (false) and clearing gives focus back from the view.
package focusowner

import android.graphics.RectF
import android.view.View

class FocusControllerImpl(private val view: View) {
    fun focusSearch(direction: Int, focusedRect: RectF?, onFound: (Any?) -> Boolean): Boolean? = false

    fun clearFocus(direction: Int, force: Boolean, refreshFocusEvents: Boolean): Boolean {
        view.clearFocus()
        return true
    }
}
