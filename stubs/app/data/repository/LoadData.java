// Stand-in name for Glide's ModelLoader.LoadData: a load's cache key and the fetcher of its data.
package app.data.repository;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.data.DataFetcher;

public class LoadData extends com.bumptech.glide.load.model.ModelLoader.LoadData {
    public LoadData(Key sourceKey, DataFetcher fetcher) {
        super(sourceKey, fetcher);
    }
}
