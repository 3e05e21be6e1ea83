// Stand-in for Glide's ModelCache store: a bounded LRU map from model keys to models.
package app.data.repository;

public class ModelLruCache extends lru.BoundedLruCache {
    public ModelLruCache(long maxSize) {
        super(maxSize);
    }
}
