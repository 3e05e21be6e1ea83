package app.util2

import android.view.View

/** Visibility helper of the result views. */
object ViewUtils {
    /** Makes the view visible. */
    @JvmStatic
    fun visible(view: View) {
        view.visibility = View.VISIBLE
    }
}
