// Stand-in for a Kotlin standard-library collections helper under its obfuscated name: Y is firstOrNull.
package fc

object o_2 {
    @JvmStatic
    fun <T> Y(list: List<T>): T? = list.firstOrNull()
}
