package common

/** kotlin's lazy(), callable from Java. */
object LazyFactory {
    @JvmStatic
    fun create(initializer: () -> Any?): Lazy<Any?> = lazy(initializer)
}
