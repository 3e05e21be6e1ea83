package app.view

import android.view.View

/** Shows or removes views. */
object ViewUtils {
    @JvmStatic
    fun show(view: View) {
        view.visibility = View.VISIBLE
    }

    @JvmStatic
    fun hide(view: View) {
        view.visibility = View.GONE
    }
}

/** Makes the view visible. */
fun View.show() = ViewUtils.show(this)

/** Removes the view from the layout (GONE). */
fun View.hide() = ViewUtils.hide(this)
