/*
 * Records the LoadPath for each combination of three classes, keyed by a ModelKey. When no
 * LoadPath is given, a shared default over Object types is stored instead, so the cache never
 * holds null.
 */
package app.params;

import app.engine.DecodePath;
import app.engine.LoadPath;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

import keys.ModelKey;

import transcode.UnitTranscoder;

public final class ModelLoaderCache {
    /**
     * A single shared fallback built once: Object for all three types, with one DecodePath that
     * has an empty list.
     */
    public static final LoadPath defaultEntry = new LoadPath(Object.class, Object.class, Object.class, Collections.singletonList(new DecodePath(Object.class, Object.class, Object.class, Collections.EMPTY_LIST, new UnitTranscoder(0), null)), null);
    public final androidx.collection.f_2 cache = new androidx.collection.f_2(0);
    public final AtomicReference pending = new AtomicReference();

    public final void register(Class cls, Class cls2, Class cls3, LoadPath entry) {
        // Writes lock the cache object itself, so any reader needs to lock that same object to see
        // a consistent state.
        synchronized (this.cache) {
            this.cache.put(new ModelKey(cls, cls2, cls3), entry == null ? defaultEntry : entry);
        }
    }
}
