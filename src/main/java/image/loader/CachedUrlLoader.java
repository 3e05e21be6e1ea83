/*
 * Model loader that turns any ImageUrl into load data fetched over HTTP. When a cache is supplied,
 * equal URLs resolve to the first cached instance, so repeated requests share one object. The
 * timeout comes from the request options.
 */
package image.loader;

import app.data.repository.ImageUrl;
import app.data.repository.LoadData;
import app.data.repository.ModelKey;
import app.data.repository.ModelLoader;
import app.data.repository.ModelLruCache;

import com.bumptech.glide.load.data.HttpUrlFetcher;

import java.util.ArrayDeque;

import options.Option;
import options.Options;

import app.delegate.TaggedDelegate;

public final class CachedUrlLoader implements ModelLoader {
    /**
     * Defaults to 2500 when the request options do not set it, and is passed to HttpUrlFetcher as
     * its timeout.
     */
    public static final Option TIMEOUT = Option.create(2500, "com.bumptech.glide.load.model.stream.HttpGlideUrlLoader.Timeout");
    public final TaggedDelegate urlDiskCache;

    public CachedUrlLoader(TaggedDelegate taggedDelegate) {
        this.urlDiskCache = taggedDelegate;
    }

    @Override
    public final boolean handles(Object obj) {
        // Accepts every model; buildLoadData then casts it to ImageUrl, so a model of any other
        // type throws there.
        return true;
    }

    @Override
    public final LoadData buildLoadData(Object obj, int width, int height, Options options) {
        ImageUrl url = (ImageUrl) obj;
        TaggedDelegate taggedDelegate = this.urlDiskCache;
        // Reuse an equal, already cached URL instance when a cache is present
        if (taggedDelegate != null) {
            ModelLruCache cache = (ModelLruCache) taggedDelegate.delegate;
            ModelKey key = ModelKey.obtain(url);
            Object cached = cache.get(key);
            // The lookup key is given back to the shared queue under a lock on that queue, once
            // the lookup is done.
            ArrayDeque queue = ModelKey.KEY_QUEUE;
            synchronized (queue) {
                queue.offer(key);
            }
            ImageUrl cachedUrl = (ImageUrl) cached;
            // On a miss, the incoming URL becomes the cached instance under a freshly obtained
            // key; on a hit, the earlier equal instance replaces it.
            if (cachedUrl == null) {
                cache.put(ModelKey.obtain(url), url);
            } else {
                url = cachedUrl;
            }
        }
        return new LoadData(url, new HttpUrlFetcher(url, ((Integer) options.get(TIMEOUT)).intValue()));
    }
}
