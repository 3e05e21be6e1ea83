// Stand-in for the Material date picker's internal dialog state (the obfuscated class this app's
// dispatcher names): a mode toggle between calendar (0) and text input (1).
package com.google.android.material.datepicker

import android.view.View
import com.google.android.material.internal.CheckableImageButton

open class w_2<S>(
    /** The confirm button. */
    @JvmField val A: View,
    /** The mode toggle. */
    @JvmField val y: CheckableImageButton,
    private val selector: Selector,
) {
    /** The selection so far; K() tells whether it is complete. */
    interface Selector {
        fun K(): Boolean
    }

    @JvmField
    var n: Int = 0

    fun d(): Selector = selector

    /** Describes the toggle for the current mode. */
    open fun h(toggle: CheckableImageButton) {
        toggle.contentDescription = if (toggle.isChecked) "Switch to calendar input mode" else "Switch to text input mode"
    }

    /** Shows the picker for the current mode. */
    open fun g() {}
}
