// Stand-in for Compose's focus interop helpers: a focus direction as Android's View.FOCUS_* constant, and asking a
// view to take focus from a direction.
package focus

import android.graphics.Rect
import android.view.View

object FocusHelpers {
    /** The Android focus direction of a FocusMoveDirection value, or null for enter and exit. */
    @JvmStatic
    fun toAndroidFocusDirection(direction: Int): Int? = when (direction) {
        1 -> View.FOCUS_FORWARD
        2 -> View.FOCUS_BACKWARD
        3 -> View.FOCUS_LEFT
        4 -> View.FOCUS_RIGHT
        5 -> View.FOCUS_UP
        6 -> View.FOCUS_DOWN
        else -> null
    }

    @JvmStatic
    fun requestFocusInDirection(view: View, direction: Int, rect: Rect?): Boolean = view.requestFocus(direction, rect)
}
