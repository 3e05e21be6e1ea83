/*
 * Pads a view's chosen edges by the system window insets plus a fixed per-edge offset from a
 * BlurConfig. Each gravity changes only its own edge's padding and keeps the other three, and the
 * insets are returned as received.
 */
package aboutlibraries.model

import android.view.Gravity
import android.view.View
import android.view.WindowInsets

class InsetsPaddingListener(
    val gravities: IntArray,
    val offsets: BlurConfig
) : View.OnApplyWindowInsetsListener {

    override fun onApplyWindowInsets(v: View, insets: WindowInsets): WindowInsets {
        // Padding is set to offset plus inset, not added to the current padding, so repeated inset
        // passes give the same result: offsets.top 16 with a 48 top inset gives top padding 64
        // every time. Gravity values other than the six edges listed are ignored.
        gravities.forEach { gravity ->
            when (gravity) {
                Gravity.TOP -> v.setPadding(v.paddingLeft,
                    offsets.top + insets.systemWindowInsetTop, v.paddingRight, v.paddingBottom)
                Gravity.BOTTOM -> v.setPadding(v.paddingLeft, v.paddingTop, v.paddingRight,
                    offsets.bottom + insets.systemWindowInsetBottom)
                Gravity.START, Gravity.LEFT -> v.setPadding(offsets.left + insets.systemWindowInsetLeft,
                    v.paddingTop, v.paddingRight, v.paddingBottom)
                Gravity.END, Gravity.RIGHT -> v.setPadding(v.paddingLeft, v.paddingTop,
                    offsets.right + insets.systemWindowInsetRight, v.paddingBottom)
            }
        }
        return insets
    }
}
