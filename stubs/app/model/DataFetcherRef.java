// Stand-in for Glide's DataFetcher as the engine's generators call it: a() is its data class, e() starts the load.
package app.model;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.data.DataFetcher;

public interface DataFetcherRef {
    Class a();

    void e(Priority priority, DataFetcher.DataCallback callback);

    void cancel();
}
