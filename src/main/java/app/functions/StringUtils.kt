package app.functions

/** Kotlin's string checks, for callers that name them through this object. */
object StringUtils {
    @JvmStatic
    fun isBlank(text: CharSequence): Boolean = text.isBlank()

    @JvmStatic
    fun trim(text: CharSequence): CharSequence = text.trim()

    @JvmStatic
    fun indexOfAny(text: CharSequence, chars: CharArray, startIndex: Int, ignoreCase: Boolean): Int =
        text.indexOfAny(chars, startIndex, ignoreCase)

    @JvmStatic
    fun indexOf(text: CharSequence, string: String, startIndex: Int): Int = text.indexOf(string, startIndex)

    @JvmStatic
    fun regionMatchesCharSequence(text: CharSequence, offset: Int, other: CharSequence, otherOffset: Int, length: Int, ignoreCase: Boolean): Boolean =
        text.regionMatches(offset, other, otherOffset, length, ignoreCase)

    /** The first [count] characters of [text]. */
    @JvmStatic
    fun truncate(count: Int, text: String): String = text.take(count)

    /** Whether [other] occurs in [text]. */
    @JvmStatic
    fun matches(text: String, other: String, ignoreCase: Boolean): Boolean = text.contains(other, ignoreCase)
}
