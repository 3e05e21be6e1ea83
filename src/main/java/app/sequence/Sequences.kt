package app.sequence

/** Kotlin's sequence operations, for callers that name them through this object. */
object Sequences {
    @JvmStatic
    fun <T> filter(sequence: Sequence<T>, predicate: (T) -> Boolean): Sequence<T> = sequence.filter(predicate)

    @JvmStatic
    fun <T> take(sequence: Sequence<T>, count: Int): Sequence<T> = sequence.take(count)

    @JvmStatic
    fun <T> toList(sequence: Sequence<T>): List<T> = sequence.toList()
}
