// Stand-in for Glide's QMediaStoreUriLoader fetcher: loads a MediaStore uri through the file loader when the uri
// names a file this app may read, else through the uri loader, and hands the data on.
package image.loader;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.annotation.NonNull;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.data.DataFetcher;

import java.io.File;

import app.data.repository.LoadData;
import app.data.repository.ModelLoader;
import options.Options;

public final class MediaStoreFetcher implements DataFetcher<Object> {
    /** The lock that fetchers share while they look a uri's file up. */
    public static final Object SHARED_STATE = new Object();

    private final Context context;
    private final ModelLoader fileLoader;
    private final ModelLoader uriLoader;
    private final Uri uri;
    private final int width;
    private final int height;
    private final Options options;
    private final Class dataClass;
    private volatile DataFetcher delegate;
    private volatile boolean cancelled;

    public MediaStoreFetcher(Context context, ModelLoader fileLoader, ModelLoader uriLoader, Uri uri, int width, int height, Options options, Class dataClass) {
        this.context = context.getApplicationContext();
        this.fileLoader = fileLoader;
        this.uriLoader = uriLoader;
        this.uri = uri;
        this.width = width;
        this.height = height;
        this.options = options;
        this.dataClass = dataClass;
    }

    @Override
    public void loadData(@NonNull Priority priority, @NonNull DataCallback<? super Object> callback) {
        try {
            LoadData loadData = buildDelegate();
            if (loadData == null) {
                callback.onLoadFailed(new IllegalArgumentException("Failed to build fetcher for: " + uri));
                return;
            }
            delegate = loadData.fetcher;
            if (cancelled) {
                cancel();
            } else {
                delegate.loadData(priority, callback);
            }
        } catch (Exception e) {
            callback.onLoadFailed(e);
        }
    }

    /**
     * Picks the file loader whenever the queried path can be read, and otherwise falls back to the
     * uri. Glide instead uses the file path only on legacy external storage, where a missing path
     * fails the load, and otherwise loads the uri, marked to require the original when media
     * location access is granted.
     */
    private LoadData buildDelegate() {
        File file = null;
        synchronized (SHARED_STATE) {
            try (Cursor cursor = context.getContentResolver().query(uri, new String[] {MediaStore.MediaColumns.DATA}, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    String path = cursor.getString(0);
                    if (path != null && !path.isEmpty()) file = new File(path);
                }
            } catch (SecurityException | IllegalArgumentException e) {
                file = null;
            }
        }
        if (file != null && file.canRead()) return fileLoader.buildLoadData(file, width, height, options);
        return uriLoader.buildLoadData(uri, width, height, options);
    }

    @Override
    public void cleanup() {
        DataFetcher local = delegate;
        if (local != null) local.cleanup();
    }

    @Override
    public void cancel() {
        cancelled = true;
        DataFetcher local = delegate;
        if (local != null) local.cancel();
    }

    @NonNull
    @Override
    public Class<Object> getDataClass() {
        return dataClass;
    }

    @NonNull
    @Override
    public DataSource getDataSource() {
        return DataSource.LOCAL;
    }
}
