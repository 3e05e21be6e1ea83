// Stand-in for AndroidX's Pools.SimplePool under an obfuscated name: a() releases an instance, d() acquires one.
package V0

import androidx.core.util.Pools

open class d_2<T : Any>(maxPoolSize: Int) {
    private val pool = Pools.SimplePool<T>(maxPoolSize)

    open fun a(instance: T): Boolean = pool.release(instance)

    open fun d(): T? = pool.acquire()
}
