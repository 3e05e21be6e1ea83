// Stand-in for a font weight (Compose's FontWeight) and the typeface factory that maps it to a platform typeface.
package font

import android.graphics.Typeface

class FontStyle(val weight: Int) {
    override fun equals(other: Any?): Boolean = other is FontStyle && weight == other.weight

    override fun hashCode(): Int = weight

    companion object {
        @JvmField
        val normal = FontStyle(400)

        @JvmField
        val bold = FontStyle(700)
    }
}

interface TypefaceFactory {
    fun createTypeface(fontFamily: FontStyle, textStyle: Int): Typeface
}
