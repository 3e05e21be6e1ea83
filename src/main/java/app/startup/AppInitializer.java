/*
 * Finds initializer classes listed in a metadata Bundle and creates each one once, after its
 * dependencies, caching every result by class. getInstance hands out one shared instance, and
 * discoverInitializers scans the bundle and starts each discovered class. initializeClass then
 * recurses through the dependencies, while a set of classes still in progress catches cycles.
 */
package app.startup;

import errors.InitializationException;

import util.MathUtils;

import android.content.Context;
import android.os.Bundle;
import android.os.Trace;

import androidx.startup.Initializer;
import androidx.startup.R;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public final class AppInitializer {
    public static final Object LOCK = new Object();

    public final Context context;

    public final HashSet discovered;

    public final HashMap initialized;
    public static volatile AppInitializer instance;

    public AppInitializer(Context context) {
        // Only the application context is kept, because the shared instance outlives any one
        // screen.
        this.context = context.getApplicationContext();
        this.discovered = new HashSet();
        this.initialized = new HashMap();
    }

    /**
     * Double-checked locking: the volatile field lets callers skip the lock once the instance is
     * set, and the second check inside the lock stops two threads from both creating one. Later
     * calls ignore their context argument.
     */
    public static AppInitializer getInstance(Context context) {
        if (instance == null) {
            synchronized (LOCK) {
                if (instance == null) {
                    instance = new AppInitializer(context);
                }
            }
        }
        return instance;
    }

    public final void discoverInitializers(Bundle bundle) {
        String startupValue;
        try {
            Context context = this.context;
            startupValue = context.getString(R.string.androidx_startup);
            // A null bundle returns before anything is discovered or created.
            if (bundle == null) {
                return;
            }
            HashSet initializing = new HashSet();
            // Metadata entries whose value is the startup marker name initializer classes.
            for (String key : bundle.keySet()) {
                if (startupValue.equals(bundle.getString(key, null))) {
                    // Loaded classes that do not implement Initializer are skipped without error,
                    // while a class that cannot be found ends discovery with an
                    // InitializationException.
                    Class<?> cls = Class.forName(key);
                    if (Initializer.class.isAssignableFrom(cls)) {
                        this.discovered.add(cls);
                    }
                }
            }
            Iterator iterator = this.discovered.iterator();
            while (iterator.hasNext()) {
                initializeClass((Class) iterator.next(), initializing);
            }
        } catch (ClassNotFoundException e) {
            throw new InitializationException(e);
        }
    }

    // Dependencies are created first; the set holds classes still in progress to detect cycles.
    public final Object initializeClass(Class<?> cls, HashSet initializing) {
        HashMap initialized = this.initialized;
        boolean tracing = MathUtils.isTraceEnabled();
        Object result;
        try {
            if (tracing) {
                Trace.beginSection(MathUtils.traceLabel(cls.getSimpleName()));
            }
            // For A depending on B and B depending on A, starting A adds A and then B, and B's
            // dependency A is caught here. The exception is wrapped in InitializationException as
            // it passes out through each caller.
            if (initializing.contains(cls)) {
                throw new IllegalStateException("Cannot initialize " + cls.getName() + ". Cycle detected.");
            }
            if (!initialized.containsKey(cls)) {
                initializing.add(cls);
                try {
                    Initializer initializer = (Initializer) cls.getDeclaredConstructor(null).newInstance(null);
                    List dependencies = initializer.dependencies();
                    if (!dependencies.isEmpty()) {
                        for (Class dependency : (List<Class>) dependencies) {
                            if (!initialized.containsKey(dependency)) {
                                initializeClass(dependency, initializing);
                            }
                        }
                    }
                    // create runs only once every dependency is in the map, and the class leaves
                    // the in-progress set before its result is stored.
                    result = initializer.create(this.context);
                    initializing.remove(cls);
                    initialized.put(cls, result);
                } catch (Throwable e) {
                    throw new InitializationException(e);
                }
            } else {
                result = initialized.get(cls);
            }
        } finally {
            Trace.endSection();
        }
        return result;
    }
}
