package views

import android.view.View
import app.views.hide
import app.views.show

/** Java-callable form of app.views show/hide. */
object ViewUtils {
    @JvmStatic
    fun show(view: View) = view.show()

    @JvmStatic
    fun hide(view: View) = view.hide()
}
