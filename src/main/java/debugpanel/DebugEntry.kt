package debugpanel

/** One row of the debug panel: a key, its value and its rank in the list. */
data class DebugEntry(val key: String, val value: String, val rank: Int = 0)
