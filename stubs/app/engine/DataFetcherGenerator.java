// Stand-in for Glide's DataFetcherGenerator: starts the next fetch that may give data, and cancels it.
package app.engine;

public interface DataFetcherGenerator {
    boolean startNext();

    void cancel();
}
