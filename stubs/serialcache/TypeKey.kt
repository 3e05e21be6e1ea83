// Stand-in for kotlinx.serialization's KTypeWrapper: a type argument used as a cache key.
package serialcache

import kotlin.reflect.KType

data class TypeKey(val type: KType)
