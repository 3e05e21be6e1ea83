package threading

import android.os.Handler
import android.os.Looper

/** Runs work on the main thread, after what is queued there. */
object UiExecutor {
    private val handler = Handler(Looper.getMainLooper())

    @JvmStatic
    fun run(runnable: Runnable) {
        handler.post(runnable)
    }
}
