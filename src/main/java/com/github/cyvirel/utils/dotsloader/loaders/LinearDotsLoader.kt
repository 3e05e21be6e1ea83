/*
 * Draws dotCount dots in a row and, on a posted Runnable, moves the enlarged white dot one place
 * to the right, wrapping to the first. The step chain is started on attach and whenever visibility
 * changes while shown, reposts itself only while isShown, and is removed before each repost and on
 * detach, so repeated attach or visibility events do not start a second chain. onMeasure and
 * onDraw read the public fields directly, so changes show on the next layout or draw.
 */
package com.github.cyvirel.utils.dotsloader.loaders

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View

/**
 * A row of dots in which one dot, moving left to right, is drawn larger and brighter, as a loading
 * sign. It animates while it is shown.
 */
class LinearDotsLoader(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    /**
     * step takes the modulo against at least 1, so with 3 dots the selected index runs 0, 1, 2, 0.
     */
    var dotCount = 3
    /**
     * Converted with the display density: 4dp on a density-2 screen is 8 px.
     */
    var dotRadius = dp(4f)
    var dotSpacing = dp(6f)
    var frameDelayMs = 250L

    private var selected = 0
    private val normalPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.LTGRAY }
    private val selectedPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE }

    private val step = object : Runnable {
        override fun run() {
            // With dotCount 3 and selected 2: (2 + 1) % 3 = 0, back to the first dot.
            selected = (selected + 1) % dotCount.coerceAtLeast(1)
            invalidate()
            // The chain ends once the view is not shown; onVisibilityChanged starts it again.
            if (isShown) postDelayed(this, frameDelayMs)
        }
    }

    private fun dp(value: Float) = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, resources.displayMetrics)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Every slot is sized for the enlarged dot so the row does not shift as the selection
        // moves. With a radius of 8 px and spacing of 12 px: big 12, width 3 * 24 + 2 * 12 = 96
        // plus padding, height 24.
        val big = dotRadius * 1.5f
        val w = (dotCount * 2 * big + (dotCount - 1) * dotSpacing).toInt() + paddingLeft + paddingRight
        val h = (2 * big).toInt() + paddingTop + paddingBottom
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val big = dotRadius * 1.5f
        val cy = height / 2f
        // Slots are 2 * big + dotSpacing apart, matching the width onMeasure asked for.
        var cx = paddingLeft + big
        for (i in 0 until dotCount) {
            if (i == selected) canvas.drawCircle(cx, cy, big, selectedPaint) else canvas.drawCircle(cx, cy, dotRadius, normalPaint)
            cx += 2 * big + dotSpacing
        }
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        removeCallbacks(step)
        if (isShown) postDelayed(step, frameDelayMs)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        removeCallbacks(step)
        postDelayed(step, frameDelayMs)
    }

    override fun onDetachedFromWindow() {
        removeCallbacks(step)
        super.onDetachedFromWindow()
    }
}
