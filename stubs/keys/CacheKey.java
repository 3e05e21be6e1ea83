// Stand-in name for Glide's Key (a cache key that writes itself into a digest).
package keys;

public interface CacheKey extends com.bumptech.glide.load.Key {
}
