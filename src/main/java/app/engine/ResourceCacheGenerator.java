/*
 * Searches the disk cache for an already transformed resource and, on a hit, starts fetching the
 * cached file through the first model loader that yields usable load data. startNext() first works
 * out which resource classes are reachable for the (model, resource, transcode) class triple and
 * caches that list. It then walks each pairing of source key and resource class, keeping its
 * position in fields between calls. The fetch reports through onDataReady or onLoadFailed, which
 * forward to the GeneratorCallback with the keys recorded during the search; cancel() stops the
 * fetch in progress.
 */
package app.engine;

import app.core.ResourceClassCache;
import app.data.disk.DiskCache;
import app.load.Key;
import app.load.Transformation;
import app.model.LoadData;
import app.model.ModelLoader;
import app.util.MultiClassKey;

import com.bumptech.glide.load.data.DataFetcher;

import j$.util.DesugarCollections;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public final class ResourceCacheGenerator implements DataFetcherGenerator, DataFetcher.DataCallback {
    public final LoadHelper helper;
    public final GeneratorCallback callback;
    public int sourceIndex;
    public Key currentKey;
    public List modelLoaders;
    public int modelLoaderIndex;
    /**
     * Volatile so that the read in cancel() sees the latest value written by startNext(), which
     * clears it before each round of loaders.
     */
    public volatile LoadData loadData;
    public File cacheFile;
    /**
     * Starts at -1 so the first advance lands on index 0; with sourceIndex at 0, the first pair
     * tried is (source 0, class 0).
     */
    public int resourceClassIndex = -1;
    public ResourceCacheKey resourceCacheKey;

    public ResourceCacheGenerator(LoadHelper helper, GeneratorCallback callback) {
        this.helper = helper;
        this.callback = callback;
    }

    @Override // app.engine.DataFetcherGenerator
    public final boolean startNext() {
        ArrayList sourceKeys = this.helper.getCacheKeys();
        // Without cache keys there is nothing to look up, so the generator reports that it cannot
        // start.
        if (sourceKeys.isEmpty()) {
            return false;
        }
        com.bumptech.glide.k_2 registry = this.helper.glideContext.b();
        Class modelClass = this.helper.model.getClass();
        Class resourceClass = this.helper.resourceClass;
        Class transcodeClass = this.helper.transcodeClass;
        ResourceClassCache classCache = registry.h;
        // Reuse the shared lookup key if no other lookup currently holds it
        MultiClassKey lookupKey = (MultiClassKey) ((AtomicReference) classCache.keyRef).getAndSet(null);
        // An empty slot means another caller is using the shared key, so a fresh key is built and
        // the two never mutate one object.
        if (lookupKey == null) {
            lookupKey = new MultiClassKey(modelClass, resourceClass, transcodeClass);
        } else {
            lookupKey.first = modelClass;
            lookupKey.second = resourceClass;
            lookupKey.third = transcodeClass;
        }
        List resourceClasses;
        synchronized ((androidx.collection.f_2) classCache.classes) {
            resourceClasses = (List) ((androidx.collection.f_2) classCache.classes).get(lookupKey);
        }
        ((AtomicReference) classCache.keyRef).set(lookupKey);
        // On a miss, the list is built class by class. For each class returned for the model
        // class, a class returned for it together with resourceClass is kept when the lookup for
        // that class and transcodeClass is non-empty. A class already in the list is not added
        // again, so one reached through several data classes appears once.
        if (resourceClasses == null) {
            ArrayList found = new ArrayList<>();
            resourceClasses = found;
            ArrayList dataClasses = registry.a.a(modelClass);
            int dataCount = dataClasses.size();
            int dataIndex = 0;
            while (dataIndex < dataCount) {
                Class dataClass = (Class) dataClasses.get(dataIndex);
                dataIndex++;
                ArrayList decodedClasses = registry.c.A(dataClass, resourceClass);
                int decodedCount = decodedClasses.size();
                int decodedIndex = 0;
                while (decodedIndex < decodedCount) {
                    Class decodedClass = (Class) decodedClasses.get(decodedIndex);
                    decodedIndex++;
                    if (!registry.f.b(decodedClass, transcodeClass).isEmpty() && !found.contains(decodedClass)) {
                        found.add(decodedClass);
                    }
                }
            }
            // Stored back into classCache as an unmodifiable list, so later calls with the same
            // three classes skip the search; an empty result is cached as well.
            registry.h.put(modelClass, resourceClass, transcodeClass, DesugarCollections.unmodifiableList(resourceClasses));
        }
        if (!resourceClasses.isEmpty()) {
            while (true) {
                List loaders = this.modelLoaders;
                boolean started = false;
                // With no loaders yet, or all loaders for the last hit used up, the search
                // advances to the next (source, class) pair. For example, with 2 source keys and 3
                // classes the order is (0,0), (0,1), (0,2), (1,0), (1,1), (1,2), and then false.
                if (loaders == null || this.modelLoaderIndex >= loaders.size()) {
                    int nextClassIndex = this.resourceClassIndex + 1;
                    this.resourceClassIndex = nextClassIndex;
                    if (nextClassIndex >= resourceClasses.size()) {
                        int nextSourceIndex = this.sourceIndex + 1;
                        this.sourceIndex = nextSourceIndex;
                        if (nextSourceIndex >= sourceKeys.size()) {
                            return false;
                        }
                        this.resourceClassIndex = 0;
                    }
                    Key sourceKey = (Key) sourceKeys.get(this.sourceIndex);
                    Class cls = (Class) resourceClasses.get(this.resourceClassIndex);
                    Transformation transformation = this.helper.getTransformation(cls);
                    LoadHelper loadHelper = this.helper;
                    // The key combines the source key, signature, target size, options and the
                    // transformation for this class, so each class and size has its own cache
                    // entry.
                    this.resourceCacheKey = new ResourceCacheKey(loadHelper.glideContext.a, sourceKey, loadHelper.signature, loadHelper.width, loadHelper.height, transformation, cls, loadHelper.options);
                    DiskCache diskCache = this.helper.diskCacheProvider.getDiskCache();
                    File file = diskCache.get(this.resourceCacheKey);
                    this.cacheFile = file;
                    // On a miss the outer loop moves to the next pair; on a hit the loaders for
                    // the cached file replace any earlier list and are tried from index 0.
                    if (file != null) {
                        this.currentKey = sourceKey;
                        this.modelLoaders = this.helper.glideContext.b().g(file);
                        this.modelLoaderIndex = 0;
                    }
                } else {
                    this.loadData = null;
                    // Loaders are tried in order. One counts only if it yields load data for which
                    // the helper has a load path; its fetcher is then started with the helper's
                    // priority and this object as the callback.
                    while (!started && this.modelLoaderIndex < this.modelLoaders.size()) {
                        List loaderList = this.modelLoaders;
                        int loaderIndex = this.modelLoaderIndex;
                        this.modelLoaderIndex = loaderIndex + 1;
                        ModelLoader modelLoader = (ModelLoader) loaderList.get(loaderIndex);
                        File file = this.cacheFile;
                        LoadHelper loadHelper = this.helper;
                        this.loadData = modelLoader.buildLoadData(file, loadHelper.width, loadHelper.height, loadHelper.options);
                        if (this.loadData != null && this.helper.getLoadPath(this.loadData.fetcher.a()) != null) {
                            this.loadData.fetcher.e(this.helper.priority, this);
                            started = true;
                        }
                    }
                    // False when none of the remaining loaders started; modelLoaderIndex is then
                    // at the end, so the next call moves on to the next pair.
                    return started;
                }
            }
        } else if (File.class.equals(this.helper.transcodeClass)) {
            return false;
        } else {
            StringBuilder message = new StringBuilder();
            message.append("Failed to find any load path from ");
            message.append(this.helper.model.getClass());
            message.append(" to ");
            message.append(this.helper.transcodeClass);
            throw new IllegalStateException(message.toString());
        }
    }

    @Override // com.bumptech.glide.load.data.DataFetcher.DataCallback
    public final void onLoadFailed(Exception error) {
        this.callback.onDataFetcherFailed(this.resourceCacheKey, error, this.loadData.fetcher, 4);
    }

    @Override // app.engine.DataFetcherGenerator
    public final void cancel() {
        // Reading the field once into a local means the null check and the cancel call both see
        // the same value, even if startNext() changes the field meanwhile.
        LoadData current = this.loadData;
        if (current != null) {
            current.fetcher.cancel();
        }
    }

    @Override // com.bumptech.glide.load.data.DataFetcher.DataCallback
    public final void onDataReady(Object data) {
        // On success the source key goes out as the key, with the resource cache key passed
        // separately; onLoadFailed passes the resource cache key instead.
        this.callback.onDataFetcherReady(this.currentKey, data, this.loadData.fetcher, 4, this.resourceCacheKey);
    }
}
