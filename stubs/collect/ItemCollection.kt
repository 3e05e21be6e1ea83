// Stand-in for the collection type that Guava's ImmutableList.copyOf takes.
package collect

typealias ItemCollection = Collection<*>
