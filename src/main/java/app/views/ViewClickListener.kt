package app.views

import android.view.View

/** Passes a click on to [listener] as a click of [view] (the view the binding was made for). */
class ViewClickListener(
    private val listener: View.OnClickListener,
    private val view: View,
    @Suppress("UNUSED_PARAMETER") kind: Int
) : View.OnClickListener {
    override fun onClick(v: View) = listener.onClick(view)
}
