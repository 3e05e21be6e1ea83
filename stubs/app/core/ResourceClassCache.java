// Stand-in for Glide's ModelToResourceClassCache: for a (model, resource, transcode) class triple, the resource
// classes that can be decoded; keyRef keeps one lookup key for reuse.
package app.core;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import app.util.MultiClassKey;

public final class ResourceClassCache {
    public final Object keyRef = new AtomicReference();
    public final Object classes = new androidx.collection.f_2(0);

    public void put(Class modelClass, Class resourceClass, Class transcodeClass, List resourceClasses) {
        androidx.collection.f_2 map = (androidx.collection.f_2) classes;
        synchronized (map) {
            map.put(new MultiClassKey(modelClass, resourceClass, transcodeClass), resourceClasses);
        }
    }
}
