package adevents

/** Adjust event tokens per cumulative CPM level, filled by the splash's Adjust set-up. */
object CpmEventStore {
    @JvmStatic
    val cpmMap: MutableMap<Int, String> = LinkedHashMap()
}
