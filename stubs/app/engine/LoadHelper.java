// Stand-in for Glide's DecodeHelper as the resource cache generator reads it: the load's model, classes, size,
// signature, options and priority, its source cache keys and transformations, the registry (glideContext.b())
// and the disk cache.
package app.engine;

import com.bumptech.glide.Priority;
import com.bumptech.glide.k_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import app.data.disk.DiskCache;
import app.load.Key;
import app.load.Transformation;
import options.Options;

public class LoadHelper {

    /** The Glide context parts used here: a is the array pool, b() the registry. */
    public static final class GlideContextRef {
        public final Object a;
        private final k_2 registry;

        public GlideContextRef(Object arrayPool, k_2 registry) {
            this.a = arrayPool;
            this.registry = registry;
        }

        public k_2 b() {
            return registry;
        }
    }

    public interface DiskCacheProvider {
        DiskCache getDiskCache();
    }

    public GlideContextRef glideContext;
    public Object model;
    public Class resourceClass;
    public Class transcodeClass;
    public Key signature;
    public int width;
    public int height;
    public Options options;
    public Priority priority = Priority.NORMAL;
    public DiskCacheProvider diskCacheProvider;
    public final ArrayList cacheKeys = new ArrayList();
    public final Map<Class, Transformation> transformations = new HashMap<>();
    public final Map<Class, Object> loadPaths = new HashMap<>();

    public ArrayList getCacheKeys() {
        return cacheKeys;
    }

    public Transformation getTransformation(Class resourceClass) {
        return transformations.get(resourceClass);
    }

    /** The load path for the data class, or null when none is registered. */
    public Object getLoadPath(Class dataClass) {
        return loadPaths.get(dataClass);
    }
}
