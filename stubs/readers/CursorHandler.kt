// Stand-in for the transport runtime's merged cursor readers: kind 5 gathers the dropped-event counters (log source,
// reason, count) per log source into the map and builds the client metrics from them.
package readers

import android.database.Cursor
import builders.MetricsBuilder
import functional.MapFunction
import metrics.DropReason
import metrics.DroppedCount
import metrics.SourceMetrics

class CursorHandler(
    @JvmField val store: Any?,
    @JvmField val map: MutableMap<Any, Any>,
    @JvmField val kind: Int,
    @JvmField val builder: Any?
) : MapFunction {
    override fun apply(value: Any?): Any? {
        val cursor = value as Cursor
        when (kind) {
            5 -> {
                while (cursor.moveToNext()) {
                    val source = cursor.getString(0)
                    @Suppress("UNCHECKED_CAST")
                    val counts = map.getOrPut(source) { ArrayList<DroppedCount>() } as MutableList<DroppedCount>
                    counts.add(DroppedCount(cursor.getLong(2), DropReason.of(cursor.getInt(1))))
                }
                val metrics = builder as MetricsBuilder
                @Suppress("UNCHECKED_CAST")
                val entries = map.entries.map { SourceMetrics(it.key as String, it.value as List<DroppedCount>) }
                metrics.entries = entries.toMutableList()
                return metrics.build()
            }
        }
        return null
    }
}
