/*
 * Runs the inherited a and d under one shared lock, so threads calling them at the same time take
 * turns.
 */
package app.pool

public class SynchronizedPool<T : Any>(maxPoolSize: Int) : V0.d_2<T>(maxPoolSize) {

    @JvmField
    val lock = Any()

    override fun a(instance: T): Boolean {
        synchronized(lock) {
            return super.a(instance)
        }
    }

    override fun d(): T? {
        synchronized(lock) {
            return super.d()
        }
    }
}
