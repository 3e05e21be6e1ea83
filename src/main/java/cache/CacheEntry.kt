package cache

/** One cached value. */
class CacheEntry(val key: Any?, val value: Any?)
