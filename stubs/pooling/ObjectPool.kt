// Stand-in for a simple fixed-size object pool (androidx.core Pools.SimplePool).
package pooling

class ObjectPool(maxPoolSize: Int) {
    private val pool = arrayOfNulls<Any>(maxPoolSize)
    private var size = 0

    fun acquire(): Any? {
        if (size == 0) return null
        val instance = pool[--size]
        pool[size] = null
        return instance
    }

    /**
     * Releasing an instance already held is accepted here, unlike androidx SimplePool, which
     * throws.
     */
    fun release(instance: Any): Boolean {
        if (size == pool.size) return false
        pool[size++] = instance
        return true
    }
}
