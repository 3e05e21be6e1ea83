// Stand-in for kotlinx.serialization's parametrized serializer cache.
package serialcache

import kotlin.reflect.KClass

interface SerializerCache<T> {
    fun get(key: KClass<Any>, types: ArrayList<*>): Result<T>
}
