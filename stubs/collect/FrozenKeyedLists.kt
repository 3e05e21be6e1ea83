// Stand-in for Guava's ImmutableListMultimap built from a builder (its map and total value count).
package collect

class FrozenKeyedLists(map: Map<Any?, List<Any?>>, size: Int) : KeyedLists(map, size)
