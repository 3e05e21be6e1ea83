package app.chars

/**
 * A range of values of type `Char`.
 */
class CharRange(
    start: Char,
    endInclusive: Char
) : CharProgression(
    start,
    endInclusive
) {

    /**
     * Every empty range (first > last) equals every other empty range whatever its bounds, and
     * hashCode gives them all -1.
     */
    override fun equals(other: Any?): Boolean =
        other is CharRange && (first > last && other.first > other.last ||
            first == other.first && last == other.last)

    override fun hashCode(): Int = if (first > last) -1 else (first.code * 31 + last.code)

    override fun toString(): String = "$first..$last"

    companion object {
        /** An empty range of values of type Char. */
        public val EMPTY: CharRange = CharRange(1.toChar(), 0.toChar())
    }
}
