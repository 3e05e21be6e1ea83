package queries

/** A database query run later, with its result. */
fun interface DbCallable {
    fun call(): Any
}
