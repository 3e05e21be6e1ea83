package interstitial

import android.os.Handler
import android.os.Looper

/** Runs [onFinish] once after [start]'s delay unless it was cancelled first. */
abstract class LoadTimer(val onFinish: () -> Unit) {
    private val handler = Handler(Looper.getMainLooper())
    private val task = Runnable { onFinish() }

    fun start(delayMillis: Long) {
        handler.removeCallbacks(task)
        handler.postDelayed(task, delayMillis)
    }

    fun cancel() {
        handler.removeCallbacks(task)
    }
}
