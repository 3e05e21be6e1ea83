// Stand-in for androidx.core's object pools (Pools.Pool and SimplePool) under another package.
package pools

interface Pool {
    fun acquire(): Any?
    fun release(instance: Any): Boolean
}

/** Keeps up to [maxPoolSize] released instances for reuse. */
open class SimplePool(private val maxPoolSize: Int) : Pool {
    private val items = ArrayList<Any>()

    override fun acquire(): Any? = if (items.isEmpty()) null else items.removeAt(items.size - 1)

    override fun release(instance: Any): Boolean {
        if (items.size >= maxPoolSize) return false
        items.add(instance)
        return true
    }
}
