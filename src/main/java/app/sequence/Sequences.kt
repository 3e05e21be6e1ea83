package app.sequence

/** Kotlin's sequence operations, for callers that name them through this object. */
object Sequences {
    @JvmStatic
    fun <T> filter(sequence: kotlin.sequences.Sequence<T>, predicate: (T) -> Boolean): kotlin.sequences.Sequence<T> = sequence.filter(predicate)

    @JvmStatic
    fun <T> take(sequence: kotlin.sequences.Sequence<T>, count: Int): kotlin.sequences.Sequence<T> = sequence.take(count)

    @JvmStatic
    fun <T> toList(sequence: kotlin.sequences.Sequence<T>): List<T> = sequence.toList()
}
