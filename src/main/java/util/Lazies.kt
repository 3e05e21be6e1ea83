package util

/**
 * Values made on first use.
 */
object Lazies {
    fun <T> lazyValue(initializer: () -> T): Lazy<T> = lazy(initializer)
}
