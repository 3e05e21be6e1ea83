/*
 * LRU cache in memory holding LambdaCallback entries keyed by CacheKey. Each entry is sized by its
 * getSize, and evicted entries are handed to the listener's recycler.
 */
package app.cache;

import app.engine.LambdaCallback;
import app.engine.ShapeModel;

import keys.CacheKey;

import lru.BoundedLruCache;

public final class MemoryCache extends BoundedLruCache {

    public ShapeModel listener;

    @Override
    public final int getItemSize(Object obj) {
        LambdaCallback _obj = (LambdaCallback) obj;
        // A null entry counts as size 1, so it still takes up space.
        return _obj == null ? 1 : _obj.getSize();
    }

    @Override
    public final void onItemEvicted(Object key, Object entry) {
        ShapeModel cb;
        CacheKey _key = (CacheKey) key;
        LambdaCallback _entry = (LambdaCallback) entry;
        // An eviction is dropped silently when either the entry or the listener is null.
        if (_entry == null || (cb = this.listener) == null) return;

        cb.recycler.recycle(_entry, true);
    }

    /**
     * A level of 40 or more empties the cache. A level of 20 to 39, or exactly 15, trims to half
     * of maxSize, e.g. 100 becomes 50. Other levels leave the cache as it is.
     */
    public final void trimMemory(int i) {
        if (i >= 40) {
            trimToSize(0L);
        } else if (i >= 20 || i == 15) {
            long size;
            synchronized (this) {
                size = this.maxSize;
            }
            trimToSize(size / 2);
        }
    }

    public MemoryCache(long maxSize) {
        super(maxSize);
    }
}
