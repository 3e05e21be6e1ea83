// Stand-in for the Material text field's password-toggle end icon delegate (obfuscated name).
package com.google.android.material.textfield

import android.widget.EditText

open class r_2(@JvmField var f: EditText) {
    /** Refreshes the end icon after the toggle. */
    open fun q() {}
}
