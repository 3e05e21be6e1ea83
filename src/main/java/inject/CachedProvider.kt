package inject

/** Wraps a provider so its value is made once and then reused (the transport runtime's graph). */
class CachedProvider private constructor(val delegate: Any?) {
    companion object {
        @JvmStatic
        fun of(delegate: Any?): CachedProvider = delegate as? CachedProvider ?: CachedProvider(delegate)
    }
}
