package ads.interstitial

import interstitial.LoadListener

/** Fires a resumed load timeout: ends [listener] and then runs its timeout action. */
class TimeoutRunnable(val listener: LoadListener, val kind: Int) : Runnable {
    override fun run() {
        val action = listener.onTimeout
        listener.cancel()
        action?.invoke()
    }
}
