/*
 * Forwards price-text edits to Kotlin's String.replace and CharSequence.regionMatches as static
 * methods that Java code can call.
 */
package app.functions

/** Kotlin's string edits used on price texts. */
object PriceText {
    @JvmStatic
    fun replace(text: String, oldValue: String, newValue: String): String = text.replace(oldValue, newValue)

    @JvmStatic
    fun regionMatches(text: CharSequence, offset: Int, other: CharSequence, otherOffset: Int, length: Int, ignoreCase: Boolean): Boolean =
        text.regionMatches(offset, other, otherOffset, length, ignoreCase)
}
