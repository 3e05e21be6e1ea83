// Stand-in for the entry set view of Guava's multimap builder map.
package collect

class EntrySetView(val map: Map<Any?, ListBuilder>) : AbstractSet<Map.Entry<Any?, ListBuilder>>() {
    override val size: Int get() = map.size

    override fun iterator(): Iterator<Map.Entry<Any?, ListBuilder>> = map.entries.iterator()
}
