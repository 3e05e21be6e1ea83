// Stand-in for Compose's IntOffset: x in the high 32 bits and y in the low 32 bits of one Long.
package units

class IntPoint(@JvmField val packed: Long) {
    companion object {
        /** The two offsets added axis by axis. */
        @JvmStatic
        fun plus(a: Long, b: Long): Long =
            ((((a shr 32).toInt() + (b shr 32).toInt()).toLong()) shl 32) or
                ((a.toInt() + b.toInt()).toLong() and 0xffffffffL)

        @JvmStatic
        fun areEqual(a: Long, b: Long): Boolean = a == b
    }
}
