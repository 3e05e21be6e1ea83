/*
 * Lets an InsetsListener handle a view's insets passes, working with WindowInsetsWrapper instead
 * of WindowInsetsCompat, wrapping each pass and unwrapping the answer.
 */
package insets

import android.view.View
import androidx.core.view.ViewCompat

object InsetsCompat {
    /** Makes [listener] receive the view's insets passes. */
    @JvmStatic
    fun setListener(view: View, listener: InsetsListener) {
        ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets ->
            listener.onApplyInsets(v, WindowInsetsWrapper(insets)).impl
        }
    }
}
