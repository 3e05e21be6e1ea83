// Stand-in for Compose's Offset: an (x, y) pair packed into one Long (x in the high 32 bits, y in the low, as floats).
package app.geometry

class PointOffset(val packed: Long) {
    val x: Float get() = Float.fromBits((packed ushr 32).toInt())
    val y: Float get() = Float.fromBits(packed.toInt())

    companion object {
        @JvmStatic
        fun of(x: Float, y: Float): Long = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xFFFFFFFFL)

        /** a - b, both packed. */
        @JvmStatic
        fun minus(a: Long, b: Long): Long {
            val first = PointOffset(a)
            val second = PointOffset(b)
            return of(first.x - second.x, first.y - second.y)
        }
    }
}
