package app.pairs

/** Handles the two values of a pair. */
interface PairHandler {
    fun handle(first: Any?, second: Any?)
}
