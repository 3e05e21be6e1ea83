// Stand-in for a when-over-enum ordinal helper: int-coded states map to their ordinal (code - 1).
package enums

object EnumOrdinals {
    @JvmStatic
    fun ordinal(code: Int): Int = code - 1
}
