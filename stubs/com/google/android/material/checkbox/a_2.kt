// Stand-in for MaterialCheckBox's button-icon animation callback under its obfuscated name: b is the checkbox state it tints from.
package com.google.android.material.checkbox

import android.content.res.ColorStateList

class a_2(@JvmField val b: State) {
    /** The checkbox's button icon tint (o) and its current drawable state (s). */
    class State(@JvmField val o: ColorStateList?, @JvmField val s: IntArray)
}
