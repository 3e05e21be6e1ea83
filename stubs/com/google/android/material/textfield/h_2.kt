// Stand-in for the Material text field's dropdown end icon delegate (obfuscated name).
package com.google.android.material.textfield

import android.widget.AutoCompleteTextView

open class h_2(private val field: AutoCompleteTextView?) {
    /** The end icon's animator. */
    @JvmField
    var r: android.animation.ValueAnimator = android.animation.ValueAnimator.ofFloat(0f, 1f)

    /** Stops the end icon's running animation, so the next one starts from its beginning. */
    open fun q() = r.cancel()

    /** Shows the dropdown, or hides it when it is up. */
    open fun u() {
        val view = field ?: return
        if (view.isPopupShowing) view.dismissDropDown() else view.showDropDown()
    }
}
