// Stand-in for the Material text field's dropdown end icon delegate (obfuscated name).
package com.google.android.material.textfield

import android.widget.AutoCompleteTextView

open class h_2(private val field: AutoCompleteTextView?) {
    /** Shows the dropdown, or hides it when it is up. */
    open fun u() {
        val view = field ?: return
        if (view.isPopupShowing) view.dismissDropDown() else view.showDropDown()
    }
}
