package debugpanel

/**
 * One row of the debug panel: a key, its value, its rank in the list and when it was recorded.
 * A logged event reads as [event] with its parameters as [description].
 */
data class DebugEntry(val key: String, val value: String, val rank: Int = 0, val timestamp: Long = System.currentTimeMillis()) {
    val event: String get() = key
    val info: String? get() = "#$rank"
    val description: String? get() = value
}
