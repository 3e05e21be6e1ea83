// Stand-in for the transport runtime's logging helper: tags under one prefix, errors, and debug lines when enabled.
package logging

import android.util.Log

object Logging {
    @JvmStatic
    fun tag(name: String): String = ("TRuntime." + name).take(23)

    @JvmStatic
    fun error(name: String, message: String, error: Throwable) {
        val tag = tag(name)
        if (Log.isLoggable(tag, Log.ERROR)) Log.e(tag, message, error)
    }

    @JvmStatic
    fun debug(name: String, format: String, arg: Any?) {
        val tag = tag(name)
        if (Log.isLoggable(tag, Log.DEBUG)) Log.d(tag, String.format(format, arg))
    }
}
