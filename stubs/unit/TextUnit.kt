// Stand-ins for Compose's TextUnit: a float value and its unit type packed in one Long (type in the high 32 bits,
// float bits in the low 32), and the unit type.
package unit

class TextUnit(@JvmField val packedValue: Long) {
    companion object {
        /** The packed unspecified unit: type 0 with a NaN value. */
        @JvmField
        val unspecified: Long = pack(0L, Float.NaN)

        @JvmStatic
        fun pack(type: Long, value: Float): Long = type or (value.toRawBits().toLong() and 0xffffffffL)

        @JvmStatic
        fun equalsPacked(a: Long, b: Long): Boolean = a == b

        @JvmStatic
        fun rawValue(packed: Long): Float = Float.fromBits((packed and 0xffffffffL).toInt())

        @JvmStatic
        fun typeOf(packed: Long): Long = packed and 0xff00000000L
    }
}

class TextUnitType(@JvmField val type: Long)
