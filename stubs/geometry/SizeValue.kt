// Stand-in for Compose's Size and Offset helpers: width and height (or x and y) as float bits in one Long.
package geometry

object SizeValue {
    /** The height of a packed size. */
    @JvmStatic
    fun extent(size: Long): Float = Float.fromBits(size.toInt())
}

object Offsets {
    @JvmStatic
    fun x(offset: Long): Float = Float.fromBits((offset shr 32).toInt())

    @JvmStatic
    fun y(offset: Long): Float = Float.fromBits(offset.toInt())

    @JvmStatic
    fun of(x: Float, y: Float): Long = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)

    @JvmStatic
    fun scale(offset: Long, factor: Float): Long = of(x(offset) * factor, y(offset) * factor)
}
