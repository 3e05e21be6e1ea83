// Stand-in for Guava's EmptyImmutableListMultimap.
package collect

object EmptyKeyedLists {
    @JvmField
    val instance = KeyedLists(emptyMap(), 0)
}
