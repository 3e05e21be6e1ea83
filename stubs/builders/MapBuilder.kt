// Stand-in for Guava's ImmutableMap.Builder.
package builders

import java.util.Collections

class MapBuilder(expectedSize: Int) {
    private val map = LinkedHashMap<Any?, List<Any?>>(expectedSize)

    fun put(key: Any?, value: List<Any?>): MapBuilder = apply { map[key] = value }

    /** throwIfDuplicateKeys is kept for the caller's shape; later puts replace earlier ones. */
    fun build(throwIfDuplicateKeys: Boolean): Map<Any?, List<Any?>> = Collections.unmodifiableMap(LinkedHashMap(map))
}
