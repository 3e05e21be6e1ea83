// Stand-in for the Facebook SDK's crash-report upload callback: once the upload went through, the sent reports are
// deleted; after a failure they stay for the next try.
package reporting

import reports.ReportData

class SendReportsCallback(private val reports: List<ReportData>, private val kind: Int) {
    fun onCompleted(error: Throwable?) {
        if (error == null) reports.forEach { it.clear() }
    }
}
