// Stand-in for the key-to-list-builder map of Guava's ImmutableListMultimap.Builder.
package collect

class BuilderMap {
    val map = LinkedHashMap<Any?, ListBuilder>()

    val entries: Set<*> get() = EntrySetView(map)

    fun put(key: Any?, value: Any?) {
        map.getOrPut(key) { ListBuilder() }.add(value)
    }
}
