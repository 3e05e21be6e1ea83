// Stand-in for Glide's FactoryPools.Poolable: an object of a pool, with its state verifier.
package pool;

public interface PoolItem {
    UsageVerifier getVerifier();
}
