// Stand-in for Glide's ModelLoader.LoadData as the engine's generators read it: the fetcher of a load.
package app.model;

public class LoadData {
    public final DataFetcherRef fetcher;

    public LoadData(DataFetcherRef fetcher) {
        this.fetcher = fetcher;
    }
}
