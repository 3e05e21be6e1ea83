package cpm

/** The CPM event tokens of adevents.CpmEventStore, under the name CpmEventHelper reads. */
object CpmEventMap {
    @JvmStatic
    val events: MutableMap<Int, String>
        get() = adevents.CpmEventStore.cpmMap
}
