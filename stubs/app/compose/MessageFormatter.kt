// Stand-in for library string helpers under one name: concatenation, interleaving, and the "unexpected element" error.
package app.compose

object MessageFormatter {
    /** Joins the parts into one string. */
    @JvmStatic
    fun concat(vararg parts: Any?): String = parts.joinToString("")

    /** prefix + a + middle + b + suffix. */
    @JvmStatic
    fun interleave(a: Any?, b: Any?, prefix: String, middle: String, suffix: String): String = "$prefix$a$middle$b$suffix"

    /** The error for a collection that should have been empty, naming its next element. */
    @JvmStatic
    fun unexpectedElement(iterator: Iterator<*>): IllegalArgumentException =
        IllegalArgumentException("Unexpected element: ${iterator.next()}")

    @JvmStatic
    fun elementError(iterator: Iterator<*>): IllegalArgumentException = unexpectedElement(iterator)
}
