/*
 * Posts a deferred hover resend for a ComposeView when kind is 0: if the last event was a hover
 * enter or move, it stamps relayoutTime with the current uptime and posts
 * resendMotionEventRunnable. Any other kind delegates to ComposeView.computeDeferred.
 */
package compose.view

import android.os.SystemClock
import android.view.MotionEvent

class HoverScrollTask(
    val view: ComposeView,
    val kind: Int
) : Function0<Any?> {
    override fun invoke(): Any? {
        if (kind == 0) {
            view.lastMotionEvent.let {
                if (it != null) {
                    when (it.actionMasked) {
                        // A null last event, or any other action, leaves relayoutTime unchanged
                        // and posts nothing.
                        MotionEvent.ACTION_HOVER_ENTER, MotionEvent.ACTION_HOVER_MOVE -> {
                            view.relayoutTime = SystemClock.uptimeMillis()
                            view.post(view.resendMotionEventRunnable)
                        }
                    }
                }
            }

            return ec.C_2.a
        } else return ComposeView.computeDeferred(view)
    }
}
