// Stand-in for kotlin.ranges.CharProgression with step 1 (its constructor is internal to the stdlib).
package app.chars

open class CharProgression(start: Char, endInclusive: Char) : Iterable<Char> {
    val first: Char = start
    val last: Char = endInclusive

    override fun iterator(): Iterator<Char> = CharProgressionIterator(first, last, 1)
}
