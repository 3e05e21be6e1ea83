// Stand-in for the AI client's logger.
package logging

import android.util.Log

object AiLog {
    @JvmStatic
    fun debug(tag: String, message: String?) {
        Log.d(tag, message ?: "null")
    }
}
