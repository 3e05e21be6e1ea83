// Stand-in for the Compose Recomposer's invalidation collector.
package app.channels

class SetCollector {
    val collected = mutableListOf<Set<Any>>()
    fun collect(set: Set<Any>) {
        collected.add(set)
    }
}
