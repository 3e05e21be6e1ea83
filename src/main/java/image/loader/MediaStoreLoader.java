/*
 * Model loader for content Uris that builds a MediaStoreFetcher holding both child loaders. The
 * Uri is the cache key, and the request size, options and data class pass through.
 */
package image.loader;

import app.data.repository.LoadData;
import app.data.repository.ModelLoader;

import android.content.Context;
import android.net.Uri;
import android.os.Build;

import keys.ObjectKey;
import options.Options;

public final class MediaStoreLoader implements ModelLoader {
    public final Context context;
    public final Class dataClass;
    public final ModelLoader firstLoader;
    public final ModelLoader secondLoader;

    public MediaStoreLoader(Context context, ModelLoader model, ModelLoader uriLoader, Class dataClass) {
        // Keeps the application context instead of the caller's, so the loader does not hold a
        // shorter-lived context.
        this.context = context.getApplicationContext();
        this.firstLoader = model;
        this.secondLoader = uriLoader;
        this.dataClass = dataClass;
    }

    @Override
    public final boolean handles(Object obj) {
        Uri uri = (Uri) obj;
        // Only on Android API 29 and above, and only when the helper check on the Uri also passes.
        return Build.VERSION.SDK_INT >= 29 && com.facebook.appevents.g_2.t(uri);
    }

    @Override
    public final LoadData buildLoadData(Object obj, int width, int height, Options options) {
        Uri uri = (Uri) obj;
        // The cache key wraps the Uri alone, so the requested width and height do not change the
        // key.
        ObjectKey key = new ObjectKey(uri);
        Object sharedState = MediaStoreFetcher.SHARED_STATE;
        return new LoadData(key, new MediaStoreFetcher(this.context, this.firstLoader, this.secondLoader, uri, width, height, options, this.dataClass));
    }
}
