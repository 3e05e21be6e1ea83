// Stand-in for the Facebook SDK's report ordering: kind 9 puts the newest crash report first.
package sorting

import reports.ReportData

class SortComparator(private val kind: Int) : Comparator<ReportData> {
    override fun compare(a: ReportData, b: ReportData): Int = b.timestamp.compareTo(a.timestamp)
}
