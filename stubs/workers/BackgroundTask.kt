// Stand-in for WorkManager's worker stop hook (ListenableWorker.stop(reason) of newer versions): records the
// reason and stops the worker of the served WorkManager 2.7.1.
package workers

import androidx.work.ListenableWorker

class BackgroundTask(@JvmField val worker: ListenableWorker?) {
    var stopReason: Int = -256
        private set

    @Suppress("RestrictedApi")
    fun stop(reason: Int) {
        stopReason = reason
        worker?.stop()
    }
}
