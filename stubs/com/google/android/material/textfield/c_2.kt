// Stand-in for the Material text field's clear-text end icon delegate (obfuscated name).
package com.google.android.material.textfield

import android.widget.EditText

open class c_2(@JvmField var i: EditText?) {
    /** Refreshes the end icon after the text changed. */
    open fun q() {}
}
