/*
 * Paints text with a linear gradient from startColor to endColor. The gradient runs from the
 * top-left across the measured width of the stored text and down one text size, and the edge
 * colors are held beyond that range.
 */
package app.paywall

import android.graphics.LinearGradient
import android.graphics.Shader
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance

class GradientTextSpan(
    val startColor: Int,
    val endColor: Int,
    val text: String
) : CharacterStyle(), UpdateAppearance {
    override fun updateDrawState(tp: TextPaint) {
        val width = tp.measureText(text)
        tp.shader = LinearGradient(
            0f,
            0f,
            width,
            tp.textSize,
            intArrayOf(startColor, endColor),
            null,
            Shader.TileMode.CLAMP
        )
    }
}
