// Stand-in for Glide's Registry under an obfuscated name, as the resource cache generator reads it: a lists the data
// classes that the model loaders of a model class give, c the resource classes that decoders make from a data class,
// f the transcoders from a resource class to a transcode class, h the cache of those answers, g(model) the model
// loaders that handle a model.
package com.bumptech.glide;

import java.util.ArrayList;
import java.util.List;

import app.core.ResourceClassCache;

public class k_2 {

    /** One registration: a from-class, a to-class and what does the work. */
    public static final class Entry {
        public final Class from;
        public final Class to;
        public final Object worker;

        public Entry(Class from, Class to, Object worker) {
            this.from = from;
            this.to = to;
            this.worker = worker;
        }
    }

    public static final class Loaders {
        public final List<Entry> entries = new ArrayList<>();

        /** The data classes that loaders of modelClass produce. */
        public ArrayList a(Class modelClass) {
            ArrayList result = new ArrayList();
            for (Entry e : entries) {
                if (e.from.isAssignableFrom(modelClass) && !result.contains(e.to)) result.add(e.to);
            }
            return result;
        }
    }

    public static final class Decoders {
        public final List<Entry> entries = new ArrayList<>();

        /** The resource classes (assignable to resourceClass) that decoders make from dataClass. */
        public ArrayList A(Class dataClass, Class resourceClass) {
            ArrayList result = new ArrayList();
            for (Entry e : entries) {
                if (e.from.isAssignableFrom(dataClass) && resourceClass.isAssignableFrom(e.to) && !result.contains(e.to)) result.add(e.to);
            }
            return result;
        }
    }

    public static final class Transcoders {
        public final List<Entry> entries = new ArrayList<>();

        /** The transcoders from resourceClass to transcodeClass; the class itself needs none. */
        public List b(Class resourceClass, Class transcodeClass) {
            ArrayList result = new ArrayList();
            if (transcodeClass.isAssignableFrom(resourceClass)) result.add(resourceClass);
            for (Entry e : entries) {
                if (e.from.isAssignableFrom(resourceClass) && transcodeClass.isAssignableFrom(e.to)) result.add(e.worker);
            }
            return result;
        }
    }

    public final Loaders a = new Loaders();
    public final Decoders c = new Decoders();
    public final Transcoders f = new Transcoders();
    public final ResourceClassCache h = new ResourceClassCache();

    /** The model loaders (app.model.ModelLoader) registered for the model's class. */
    public List g(Object model) {
        ArrayList result = new ArrayList();
        for (Entry e : a.entries) {
            if (e.from.isInstance(model)) result.add(e.worker);
        }
        return result;
    }
}
