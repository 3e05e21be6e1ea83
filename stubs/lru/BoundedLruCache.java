// Stand-in for Glide's LruCache: a least-recently-used map bounded by the summed size of its items; the eldest
// items are evicted (and reported) when the total passes maxSize.
package lru;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class BoundedLruCache {
    private final LinkedHashMap<Object, Object> cache = new LinkedHashMap<>(100, 0.75f, true);
    protected long maxSize;
    private long currentSize;

    public BoundedLruCache(long maxSize) {
        this.maxSize = maxSize;
    }

    public int getItemSize(Object item) {
        return 1;
    }

    public void onItemEvicted(Object key, Object item) {
    }

    public synchronized long getMaxSize() {
        return maxSize;
    }

    public synchronized Object get(Object key) {
        return cache.get(key);
    }

    public synchronized Object put(Object key, Object item) {
        int size = getItemSize(item);
        if (size >= maxSize) {
            onItemEvicted(key, item);
            return null;
        }
        currentSize += size;
        Object old = cache.put(key, item);
        if (old != null) {
            // The removed item's size is computed again rather than kept from insertion as Glide's
            // LruCache does, so an item whose size changed while cached skews currentSize.
            currentSize -= getItemSize(old);
            if (!old.equals(item)) onItemEvicted(key, old);
        }
        trimToSize(maxSize);
        return old;
    }

    public synchronized Object remove(Object key) {
        Object item = cache.remove(key);
        if (item != null) currentSize -= getItemSize(item);
        return item;
    }

    protected synchronized void trimToSize(long size) {
        Iterator<Map.Entry<Object, Object>> it = cache.entrySet().iterator();
        while (currentSize > size && it.hasNext()) {
            Map.Entry<Object, Object> last = it.next();
            it.remove();
            currentSize -= getItemSize(last.getValue());
            onItemEvicted(last.getKey(), last.getValue());
        }
    }
}
