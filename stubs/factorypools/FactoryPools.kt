// Stand-in for Glide's FactoryPools parts under another package: the factory of new instances, the reset before an
// instance goes back, and the pooled instance's released flag.
package factorypools

interface Factory {
    fun create(): Any
}

interface Resetter {
    fun reset(instance: Any)
}

/** Tells whether a pooled instance is currently back in its pool. */
class StateVerifier {
    @Volatile
    var isReleased: Boolean = false
}

interface Poolable {
    fun getVerifier(): StateVerifier
}
