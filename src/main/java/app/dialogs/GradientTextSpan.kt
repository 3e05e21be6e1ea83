/*
 * Paints the text it covers with the given linear gradient by setting it as the paint's shader.
 */
package app.dialogs

import android.graphics.LinearGradient
import android.text.TextPaint
import android.text.style.CharacterStyle

class GradientTextSpan(val gradient: LinearGradient) : CharacterStyle() {
    override fun updateDrawState(paint: TextPaint) {
        paint.shader = gradient
    }
}
