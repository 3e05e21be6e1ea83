package com.github.cyvirel.base.component

import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Build

/**
 * Fills this rounded background with [drawable]'s colour: a colour, or a shape drawable's fill.
 * Other drawables (bitmaps) leave it unfilled.
 */
internal fun GradientDrawable.setBackground(drawable: Drawable) {
    when (drawable) {
        is ColorDrawable -> setColor(drawable.color)
        is GradientDrawable -> if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) drawable.color?.let { setColor(it) }
    }
}
