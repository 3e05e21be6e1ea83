/*
 * Holds default toolbar styling: a transparent background and a black, bold, 16-size title with
 * animation on.
 */
package com.obverex.photoeditor.apps.ui.toolbar

import android.graphics.Typeface
import androidx.annotation.ColorRes
import androidx.annotation.Keep

@Keep
data class ToolbarDefaultData(
    @ColorRes val backgroundColor: Int = android.R.color.transparent,
    @ColorRes val titleColor: Int = android.R.color.black,
    val titleSize: Float = 16f,
    val titleTypeface: Int = Typeface.BOLD,
    val animationEnabled: Boolean = true
)
