package app.internal

/** Builds the error thrown when an iteration meets an element it can't handle. */
object ThrowHelper {
    @JvmStatic
    fun fromIterator(iterator: Iterator<*>): Throwable =
        IllegalStateException("Unexpected element: ${iterator.next()}")
}
