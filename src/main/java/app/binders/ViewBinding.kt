package app.binders

import android.widget.EditText

/** Attaches behaviour to an edit field of a screen. */
interface ViewBinding {
    fun bind(view: EditText)
}
