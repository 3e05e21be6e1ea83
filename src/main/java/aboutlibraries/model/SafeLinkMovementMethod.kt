/*
 * Passes touch events on a TextView's spannable text to the standard link handling, and turns any
 * exception thrown there into a consumed touch.
 */
package aboutlibraries.model

import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.view.MotionEvent
import android.widget.TextView

import util.Lazies

// Link movement method that swallows exceptions thrown while handling touches.
public class SafeLinkMovementMethod : LinkMovementMethod() {

  override fun onTouchEvent(widget: TextView, buffer: Spannable, event: MotionEvent): Boolean {
    return try {
      super.onTouchEvent(widget, buffer, event)
    } catch (e: Exception) {
      // Returning true marks the failed event as handled.
      true
    }
  }

  companion object {
    val instance = Lazies.lazyValue { SafeLinkMovementMethod() }
  }

}
