// Stand-in for the transport runtime's client metrics builder: the window, per-source entries, totals and label.
package builders

import metrics.ClientMetrics
import metrics.SourceMetrics

class MetricsBuilder {
    @JvmField
    var window: Any? = null

    @JvmField
    var entries: MutableList<SourceMetrics>? = null

    @JvmField
    var totals: Any? = null

    @JvmField
    var label: String = ""

    fun build(): ClientMetrics = ClientMetrics(window, entries.orEmpty(), totals, label)
}
