// Stand-in for Lottie's Logger: trace points and warnings.
package logging

import android.util.Log

object DebugLogger {
    @JvmStatic
    fun trace() {}

    @JvmStatic
    fun warn(message: String) {
        Log.w("LOTTIE", message)
    }
}
