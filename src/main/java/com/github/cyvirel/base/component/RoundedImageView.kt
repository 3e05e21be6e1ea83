/*
 * Clips an AppCompatImageView's drawing to a rounded rectangle the size of the view. The rectangle
 * is rebuilt on every draw from cornerRadius.
 */
package com.github.cyvirel.base.component

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatImageView

/**
 * An image view whose content is clipped to a rectangle with rounded corners.
 */
open class RoundedImageView(context: Context, attrs: AttributeSet?) : AppCompatImageView(context, attrs) {

    /** Corner radius in px; 12dp unless set. */
    var cornerRadius: Float = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12f, resources.displayMetrics)
        set(value) {
            // Redraws at once, so a new radius shows without waiting for another draw.
            field = value
            invalidate()
        }

    /**
     * The path and rect are reused across draws to avoid allocating inside onDraw.
     */
    private val clipPath = Path()
    private val clipRect = RectF()

    override fun onDraw(canvas: Canvas) {
        clipRect.set(0f, 0f, width.toFloat(), height.toFloat())
        clipPath.reset()
        clipPath.addRoundRect(clipRect, cornerRadius, cornerRadius, Path.Direction.CW)
        // Saving and restoring confines the clip to the image's own drawing and leaves the canvas
        // as it was for anything drawn afterwards.
        val saved = canvas.save()
        canvas.clipPath(clipPath)
        super.onDraw(canvas)
        canvas.restoreToCount(saved)
    }
}
