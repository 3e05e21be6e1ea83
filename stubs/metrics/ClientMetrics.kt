// Stand-ins for the transport runtime's client metrics: why events were dropped, and the metrics report built from
// the dropped-event counters per log source.
package metrics

enum class DropReason(@JvmField val number: Int) {
    REASON_UNKNOWN(0),
    MESSAGE_TOO_OLD(1),
    CACHE_FULL(2),
    PAYLOAD_TOO_BIG(3),
    MAX_RETRIES_REACHED(4),
    INVALID_PAYLOD(5),
    SERVER_ERROR(6);

    companion object {
        @JvmStatic
        fun of(number: Int): DropReason = values().firstOrNull { it.number == number } ?: REASON_UNKNOWN
    }
}

class DroppedCount(@JvmField val count: Long, @JvmField val reason: DropReason)

class SourceMetrics(@JvmField val logSource: String, @JvmField val dropped: List<DroppedCount>)

class ClientMetrics(
    @JvmField val window: Any?,
    @JvmField val entries: List<SourceMetrics>,
    @JvmField val totals: Any?,
    @JvmField val label: String
)
