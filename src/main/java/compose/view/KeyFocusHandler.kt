/*
 * Handles two callbacks for a ComposeView, chosen by kind. With kind 0 it maps a key event to a
 * focus direction and runs the Compose focus search. For next and previous moves that the search
 * does not handle, it hands focus to the next Android View outside this view's subtree. Failing
 * that, it clears Compose focus and searches again; it returns true when the key is consumed. Any
 * other kind runs the given function on the view handler's looper, calling it directly when
 * already on that looper and posting it otherwise.
 */
package compose.view

import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import focus.FocusHelpers
import focus.FocusMoveDirection
import focusowner.FocusControllerImpl
import keyinput.KeyCodes
import keyinput.KeyInputEvent
import runnables.PostedRunnable
import tc.BindingFactory

class KeyFocusHandler(
    val view: ComposeView,
    val kind: Int
) : BindingFactory {
    override fun invoke(p1: Any?): Any? {
        if (kind == 0) {
            val it = p1 as KeyInputEvent
            val k = com.bumptech.glide.d_2.a(it.nativeEvent.keyCode)
            // Next maps to 1, and previous or Shift+Tab to 2. Right maps to 4, left to 3, up or
            // Page Up to 5, and down or Page Down to 6. Center or either Enter maps to 7, and Back
            // or Escape to 8. Any other key gives null, and the method returns false.
            val direction = when {
                KeyCodes.matches(k, KeyCodes.NAVIGATE_PREVIOUS) -> FocusMoveDirection(2)
                KeyCodes.matches(k, KeyCodes.NAVIGATE_NEXT) -> FocusMoveDirection(1)
                KeyCodes.matches(k, KeyCodes.TAB) -> FocusMoveDirection(if (it.nativeEvent.isShiftPressed) 2 else 1)
                KeyCodes.matches(k, KeyCodes.DIRECTION_RIGHT) -> FocusMoveDirection(4)
                KeyCodes.matches(k, KeyCodes.DIRECTION_LEFT) -> FocusMoveDirection(3)
                KeyCodes.matches(k, KeyCodes.DIRECTION_UP) || KeyCodes.matches(k, KeyCodes.PAGE_UP) -> FocusMoveDirection(5)
                KeyCodes.matches(k, KeyCodes.DIRECTION_DOWN) || KeyCodes.matches(k, KeyCodes.PAGE_DOWN) -> FocusMoveDirection(6)
                KeyCodes.matches(k, KeyCodes.DIRECTION_CENTER) || KeyCodes.matches(k, KeyCodes.ENTER) || KeyCodes.matches(k, KeyCodes.NUMPAD_ENTER) -> FocusMoveDirection(7)
                KeyCodes.matches(k, KeyCodes.BACK) || KeyCodes.matches(k, KeyCodes.ESCAPE) -> FocusMoveDirection(8)
                else -> null
            }

            if (direction != null) {
                val directionValue = direction.value
                // A focus move is attempted only when com.bumptech.glide.c_2.s returns 2 for the
                // native event; otherwise the key is reported as not handled.
                if (com.bumptech.glide.c_2.s(it.nativeEvent) == 2) {
                    val androidDirection = FocusHelpers.toAndroidFocusDirection(directionValue)
                    val focusRect = view.embeddedViewFocusRect
                    // A null result from focusSearch counts as handled. On a false result, only
                    // directions 1 and 2 go on to try a View outside Compose; other directions
                    // return false.
                    return ((view.focusOwner as FocusControllerImpl).focusSearch(directionValue, focusRect, FocusSearchCallback(direction, 1)) ?: true) || if (!(directionValue == 1 || directionValue == 2)) false else {
                        if (androidDirection != null) {
                            val finder = FocusFinderCompat.threadInstance.get()!! as FocusFinderCompat
                            var next: View? = view
                            // Keep searching while the candidate lies inside this view
                            search@ while (true) {
                                if (next == null) break
                                next = finder.findNextFocus(androidDirection, next, view.rootView as ViewGroup)
                                // A null candidate returns to the loop head, which then exits with
                                // next still null.
                                if (next == null) continue
                                if (next == view) break
                                var parent = next.parent
                                while (parent != null) {
                                    // A candidate nested anywhere under this view restarts the
                                    // search from that candidate, so only views outside this
                                    // view's subtree are accepted.
                                    if (parent === view) continue@search
                                    parent = parent.parent
                                }
                                break
                            }
                            // Finding nothing, or cycling back to this view itself, leaves
                            // nextView null and skips the hand-off.
                            val nextView = if (next != view) next else null
                            if (nextView != null) {
                                // The Compose focus rect must exist here. It is truncated to
                                // integer pixels, then mapped from this view's coordinates through
                                // the root into nextView's coordinates. For example, (10,20) in a
                                // view placed at (100,0) in the root becomes (110,20) in root
                                // coordinates.
                                val rect = (focusRect ?: throw IllegalStateException("Invalid rect")).run {
                                    Rect(left.toInt(), top.toInt(), right.toInt(), bottom.toInt())
                                }
                                (view.rootView as ViewGroup).run {
                                    offsetDescendantRectToMyCoords(view, rect)
                                    offsetRectIntoDescendantCoords(nextView, rect)
                                }
                                // If the outside view accepts focus, the key is consumed.
                                // Otherwise control falls through to clearing Compose focus.
                                if (FocusHelpers.requestFocusInDirection(nextView, androidDirection, rect)) return true
                            }
                        }
                        // After a successful clear, the search restarts with no starting rect, and
                        // a null result counts as handled. If clearing fails, the key is still
                        // reported as handled.
                        if ((view.focusOwner as FocusControllerImpl).clearFocus(directionValue, false, false)) (view.focusOwner as FocusControllerImpl).focusSearch(directionValue, null, FocusSearchCallback(direction, 0)) ?: true else true
                    }
                }
            }

            return false
        } else {
            (p1 as kotlin.jvm.functions.Function0<*>).run { if (view.handler?.looper == Looper.myLooper()) this() else view.handler?.post(PostedRunnable(5, this)) }
            return ec.C_2.a
        }
    }
}
