/*
 * Yields characters from start toward end in steps of step, including end itself. It is empty when
 * start already lies past end in the step's direction, and next then throws. For example, 'a' to
 * 'e' by 2 yields a, c and e.
 */
package app.chars

class CharProgressionIterator(start: Char, val end: Char, val step: Int) : Iterator<Char> {

    private var hasMore = if (step > 0) start.code <= end.code else start.code >= end.code
    private var next = if (hasMore) start.code else end.code

    override fun hasNext(): Boolean = hasMore

    override fun next(): Char {
        val value = next
        if (value == end.code) {
            if (!hasMore) throw NoSuchElementException()
            hasMore = false
        }
        else {
            next += step
        }
        return value.toChar()
    }
}
