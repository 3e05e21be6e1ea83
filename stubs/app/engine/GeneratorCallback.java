// Stand-in for Glide's DataFetcherGenerator.FetcherReadyCallback: where a generator reports data or a failure
// (the data source is an int here, 4 being the resource disk cache).
package app.engine;

import app.load.Key;

public interface GeneratorCallback {
    void onDataFetcherReady(Key sourceKey, Object data, Object fetcher, int dataSource, Key attemptedKey);

    void onDataFetcherFailed(Key attemptedKey, Exception e, Object fetcher, int dataSource);
}
