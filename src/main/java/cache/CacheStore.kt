package cache

import java.util.concurrent.locks.ReentrantLock

/** Cached entries by key; [lock] guards [entries]. */
class CacheStore {
    val lock = ReentrantLock()
    val entries = LinkedHashMap<Any?, CacheEntry>()
}
