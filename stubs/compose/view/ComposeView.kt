// Stand-in for Compose UI's AndroidComposeView as its hover-exit task sees it: the last hover event and its dispatch.
package compose.view

import android.content.Context
import android.view.MotionEvent
import android.view.View

open class ComposeView(context: Context) : View(context) {
    var hoverActive = false
    var lastHoverEvent: MotionEvent? = null

    fun dispatchHoverExit(event: MotionEvent) {
        lastHoverEvent = null
        dispatchGenericMotionEvent(event)
    }

    /** Drops what the view's composition holds (its hover state). */
    fun disposeComposition() {
        hoverActive = false
        lastHoverEvent = null
    }

    /** The last motion event the view saw, resent after a relayout when it was a hover. */
    var lastMotionEvent: MotionEvent? = null

    /** When the last relayout happened (uptime millis). */
    var relayoutTime: Long = 0L

    /** Resends the last motion event, so hover state follows content that moved under the pointer. */
    val resendMotionEventRunnable: Runnable = Runnable {
        lastMotionEvent?.let { dispatchGenericMotionEvent(MotionEvent.obtain(it)) }
    }

    /** The view's focus owner: nothing is composed here, so it holds no focus targets. */
    val focusOwner: Any by lazy { focusowner.FocusControllerImpl(this) }

    /** The area that focus searches start from: the whole view. */
    val embeddedViewFocusRect: android.graphics.RectF?
        get() = android.graphics.RectF(0f, 0f, width.toFloat(), height.toFloat())

    companion object {
        /** Runs the view's deferred layout work now: asks for a layout pass. */
        @JvmStatic
        fun computeDeferred(view: ComposeView): Any? {
            view.requestLayout()
            return Unit
        }
    }
}
