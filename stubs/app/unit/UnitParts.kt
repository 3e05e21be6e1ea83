// Stand-in for Compose unit types: density scaling, integer dimensions and their packed form.
package app.unit

class DensityScale(val density: Float) {
    fun scaled(dp: Int): Int = (dp * density).toInt()
}

class IntDimensions(val width: Int, val height: Int)

@JvmInline
value class PackedDimensions(val packed: Long)
