/*
 * Defers inset handling until a view is attached to a window. The listener then removes itself and
 * either asks the framework to dispatch insets again (mode 0) or passes the view to
 * ViewInsetsHelper.applyInsets (any other mode).
 */
package aboutlibraries.model

import android.view.View
import insets.ViewInsetsHelper

class ViewAttachListener(val mode: Int) : View.OnAttachStateChangeListener {

    override fun onViewAttachedToWindow(view: View) {
        handleView(view)
    }

    override fun onViewDetachedFromWindow(view: View) {}

    private fun handleView (view: View) {
        when (mode) {
            0 -> {
                // Removing the listener before acting means each registration handles only one
                // attach.
                view.removeOnAttachStateChangeListener(this)
                view.requestApplyInsets()
            }
            else -> {
                view.removeOnAttachStateChangeListener(this)
                ViewInsetsHelper.applyInsets(view)
            }
        }
    }
}
