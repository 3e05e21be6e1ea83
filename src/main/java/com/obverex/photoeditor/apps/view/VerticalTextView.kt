/*
 * Draws a TextView's text along a straight path in the view's center, instead of the normal text
 * layout, and sizes the view from the text's bounding box. onMeasure fills textBounds, which both
 * measure helpers and onDraw read, so drawing relies on a prior measure of the same text.
 * Orientation codes 0 and 1 are vertical: the width spec is measured against text height and the
 * height spec against text width. Codes 2 and 3 keep the axes as they are.
 */
package com.obverex.photoeditor.apps.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView

class VerticalTextView constructor(
    context: Context, attrs: AttributeSet?
) : AppCompatTextView(context, attrs, 0) {
    private val textBounds = Rect()
    /**
     * Path direction code: 0 and 1 give vertical paths in opposite directions, 2 and 3 give
     * horizontal ones. It is fixed at 1.
     */
    private val orientation: Int = 1

    /**
     * EXACTLY takes the spec size. Otherwise it is text width plus horizontal padding, capped only
     * under AT_MOST. For example, 80px of text + 8px padding under AT_MOST 60 gives 60.
     */
    fun measureWidth(widthMeasureSize: Int): Int {
        val widthMode = View.MeasureSpec.getMode(widthMeasureSize)
        val widthSize = View.MeasureSpec.getSize(widthMeasureSize)
        val measured = if (widthMode == View.MeasureSpec.EXACTLY) {
            widthSize
        } else {
            textBounds.width() + getPaddingLeft() + getPaddingRight()
        }
        if (widthMode != View.MeasureSpec.AT_MOST || measured <= widthSize) {
            return measured
        }
        return widthSize
    }

    /**
     * Same rule using text height plus vertical padding. In vertical orientations it is called
     * with the width spec.
     */
    fun measureHeight(heightMeasureSize: Int): Int {
        val heightMode = View.MeasureSpec.getMode(heightMeasureSize)
        val heightSize = View.MeasureSpec.getSize(heightMeasureSize)
        val measured = if (heightMode == View.MeasureSpec.EXACTLY) {
            heightSize
        } else {
            textBounds.height() + getPaddingTop() + getPaddingBottom()
        }
        if (heightMode != View.MeasureSpec.AT_MOST || measured <= heightSize) {
            return measured
        }
        return heightSize
    }

    public override fun onDraw(canvas: Canvas) {
        val text = getText()?.toString() ?: ""
        // super.onDraw is never called, so the path drawing below is the only text rendering.
        if (text.isEmpty()) return
        canvas.save()
        val path = Path()
        val textWidth = textBounds.width()
        val textHeight = textBounds.height()
        when (this.orientation) {
            0 -> {
                val fromX = (getWidth() - textHeight) shr 1
                val fromY = (getHeight() - textWidth) shr 1
                val toY = (getHeight() + textWidth) shr 1
                path.moveTo(fromX.toFloat(), fromY.toFloat())
                path.lineTo(fromX.toFloat(), toY.toFloat())
            }

            1 -> {
                // The path runs from the lower point to the upper one, so text reads upward. Its x
                // sits half the text height right of center, which places glyphs on the path's
                // left side across the middle. shr 1 halves with floor.
                val fromX = (getWidth() + textHeight) shr 1
                val fromY = (getHeight() + textWidth) shr 1
                val toY = (getHeight() - textWidth) shr 1
                path.moveTo(fromX.toFloat(), fromY.toFloat())
                path.lineTo(fromX.toFloat(), toY.toFloat())
            }

            2 -> {
                val fromX = (getWidth() - textWidth) shr 1
                val fromY = (getHeight() + textHeight) shr 1
                val toX = (getWidth() + textWidth) shr 1
                path.moveTo(fromX.toFloat(), fromY.toFloat())
                path.lineTo(toX.toFloat(), fromY.toFloat())
            }

            else -> {
                val fromX = (getWidth() + textWidth) shr 1
                val fromY = (getHeight() - textHeight) shr 1
                val toX = (getWidth() - textWidth) shr 1
                path.moveTo(fromX.toFloat(), fromY.toFloat())
                path.lineTo(toX.toFloat(), fromY.toFloat())
            }
        }
        // The paint color is refreshed on each draw so the current text color applies.
        getPaint().color = getCurrentTextColor()
        canvas.drawTextOnPath(text, path, 0f, 0f, getPaint())
        canvas.restore()
    }

    public override fun onMeasure(widthMeasureSize: Int, heightMeasureSize: Int) {
        val text = getText()?.toString() ?: ""
        if (text.isNotEmpty()) {
            // textBounds is set only here. Empty text gives zero bounds, so the size is padding
            // only.
            getPaint().getTextBounds(text, 0, text.length, this.textBounds)
        } else {
            this.textBounds.setEmpty()
        }
        when (this.orientation) {
            2, 3 -> setMeasuredDimension(
                measureWidth(widthMeasureSize),
                measureHeight(heightMeasureSize)
            )

            else -> setMeasuredDimension(
                measureHeight(widthMeasureSize),
                measureWidth(heightMeasureSize)
            )
        }
    }
}
