// Stand-in for Compose's Color(Int): packs an ARGB int into a colour's long value.
package values

object LongConverter {
    @JvmStatic
    fun fromInt(color: Int): Long = color.toLong() shl 32
}
