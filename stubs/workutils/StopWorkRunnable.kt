// Stand-in for WorkManager's StopWorkRunnable: stops one work spec through the processor.
package workutils

import android.util.Log
import androidx.work.impl.Processor
import workimpl.WorkToken

class StopWorkRunnable(
    private val processor: Processor,
    private val token: WorkToken,
    private val stopInForeground: Boolean,
    private val reason: Int
) : Runnable {
    override fun run() {
        // Here the reason only reaches the log, whereas WorkManager's StopWorkRunnable also hands
        // it to the processor's stop call.
        val stopped = if (stopInForeground) processor.stopForegroundWork(token.workSpecId) else processor.stopWork(token.workSpecId)
        Log.d("StopWorkRunnable", "StopWorkRunnable for ${token.workSpecId}; reason $reason; processor.stopWork = $stopped")
    }
}
