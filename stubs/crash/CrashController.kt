// Stand-in for Crashlytics' report controller: the sender of cached reports, the worker whose executor sends them,
// and the task completed once they are sent. The stand-in SDK writes no report files, so there are none to prepare.
package crash

import com.google.android.gms.tasks.TaskCompletionSource
import java.util.concurrent.Executor

interface ReportSender {
    fun sendReports(settings: Any?, executor: Executor)
}

class CrashWorker(@JvmField val executor: Executor)

class CrashController(@JvmField val reportSender: ReportSender, @JvmField val worker: CrashWorker) {
    @JvmField
    val reportsSent = TaskCompletionSource<Void?>()

    companion object {
        @JvmStatic
        fun prepareReports(controller: CrashController) {
        }
    }
}
