package interstitial

import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import com.github.cyvirel.core.interstitial.CommonBaseInters

/**
 * The timeout of one load: [onTimeout] runs when the load took longer than the given time.
 * InterstitialActivityCallbacks pauses it while the ad's activity is in the background.
 */
class LoadListener(
    val owner: CommonBaseInters<*, *>,
    timeoutMillis: Long,
    var onTimeout: (() -> Unit)?
) {
    var handler: Handler? = Handler(Looper.getMainLooper())
    var endTime: Long = SystemClock.uptimeMillis() + timeoutMillis
    var remaining: Long = timeoutMillis
    var isPaused = false

    init {
        handler?.postDelayed({ fire() }, timeoutMillis)
    }

    private fun fire() {
        val action = onTimeout
        cancel()
        action?.invoke()
    }

    /** Stops the timeout and detaches it from its owner. */
    fun cancel() {
        handler?.removeCallbacksAndMessages(null)
        handler = null
        onTimeout = null
        isPaused = false
        if (owner.listener === this) owner.listener = null
    }
}
