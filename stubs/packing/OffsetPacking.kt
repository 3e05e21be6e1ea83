// Stand-in for Compose's IntOffset(x, y) packing and Offset.round(): two ints, or two float bits, in one Long.
package packing

object OffsetPacking {
    /** x in the high 32 bits, y in the low 32 bits. */
    @JvmStatic
    fun pack(x: Int, y: Int): Long = (x.toLong() shl 32) or (y.toLong() and 0xffffffffL)

    /** A packed float offset rounded to a packed int offset. */
    @JvmStatic
    fun round(offset: Long): Long =
        pack(Math.round(Float.fromBits((offset shr 32).toInt())), Math.round(Float.fromBits(offset.toInt())))
}
