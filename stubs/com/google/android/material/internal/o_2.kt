// Stand-in for Material's ViewUtils.OnApplyWindowInsetsListener under an obfuscated name: applies insets to a
// view's padding, starting from its initial padding.
package com.google.android.material.internal

import android.view.View
import insets.InsetsSnapshot
import padding.PaddingState

interface o_2 {
    fun d(v: View, inset: InsetsSnapshot, paddingBuilder: PaddingState): InsetsSnapshot
}
