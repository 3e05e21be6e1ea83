// Stand-in for Glide's FactoryPools.Poolable as the engine's resources write it: a pooled object and its state verifier.
package app.pool;

public interface Poolable {
    StateVerifier getStateVerifier();
}
