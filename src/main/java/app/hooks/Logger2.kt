/*
 * Writes log lines to logcat under many alias names; each alias ends in one of four methods: log
 * at debug level, info, w at warning level, or error, which can also take a throwable.
 */
package app.hooks

import android.util.Log

/** The app's log helper: every name the callers use writes one line to logcat. */
object Logger2 {

    @JvmStatic
    fun log(tag: String, message: String?) {
        // The message is passed through toString(), so a null message is logged as the text
        // "null".
        Log.d(tag, message.toString())
    }

    @JvmStatic
    fun d(tag: String, message: String?) = log(tag, message)

    @JvmStatic
    fun debug(tag: String, message: String?) = log(tag, message)

    @JvmStatic
    fun logDebug(tag: String, message: String?) = log(tag, message)

    @JvmStatic
    fun logMessage(tag: String, message: String?) = log(tag, message)

    @JvmStatic
    fun info(tag: String, message: String?) {
        Log.i(tag, message.toString())
    }

    @JvmStatic
    fun logInfo(tag: String, message: String?) = info(tag, message)

    @JvmStatic
    fun i(tag: String, message: String?) = info(tag, message)

    @JvmStatic
    fun e(tag: String, message: String?) = error(tag, message)

    @JvmStatic
    fun w(tag: String, message: String?) {
        Log.w(tag, message.toString())
    }

    @JvmStatic
    fun warn(tag: String, message: String?) = w(tag, message)

    @JvmStatic
    @JvmOverloads
    fun error(tag: String, message: String?, throwable: Throwable? = null) {
        Log.e(tag, message.toString(), throwable)
    }

    @JvmStatic
    @JvmOverloads
    fun logError(tag: String, message: String?, throwable: Throwable? = null) = error(tag, message, throwable)
}
