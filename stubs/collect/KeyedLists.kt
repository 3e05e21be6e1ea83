// Stand-in for Guava's ImmutableListMultimap: keys mapped to immutable lists of values.
package collect

open class KeyedLists(val map: Map<Any?, List<Any?>>, val size: Int) {
    operator fun get(key: Any?): List<Any?> = map[key] ?: emptyList()
}
