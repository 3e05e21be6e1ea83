// Stand-in for kotlinx.serialization's ClassValue-based cache: one SoftSlot per class.
package serialcache

import java.util.concurrent.ConcurrentHashMap

class ClassCache {
    private val slots = ConcurrentHashMap<Class<*>, SoftSlot>()

    fun get(type: Class<*>): Any = slots.getOrPut(type) { SoftSlot() }
}
