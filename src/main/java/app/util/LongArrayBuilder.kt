package app.util

/** A growing list of longs, seeded with [initial] (which may be null). */
class LongArrayBuilder(initial: LongArray?) {
    val list: MutableList<Long> = initial?.toMutableList() ?: mutableListOf()
}
