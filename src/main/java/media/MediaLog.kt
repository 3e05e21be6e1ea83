package media

import android.util.Log

/** Log lines of the media code. */
object MediaLog {
    @JvmStatic
    fun info(tag: String, message: String) {
        Log.i(tag, message)
    }
}
