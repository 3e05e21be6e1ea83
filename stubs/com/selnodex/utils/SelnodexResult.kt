// Stand-in for the Selnodex billing SDK: result and callback types.
package com.selnodex.utils

import com.selnodex.errors.SelnodexError

sealed class SelnodexResult<out T> {
    class Success<T>(val value: T) : SelnodexResult<T>()
    class Error(val error: SelnodexError) : SelnodexResult<Nothing>()
}

fun interface ResultCallback<T> {
    fun onResult(result: SelnodexResult<T>)
}

fun interface ErrorCallback {
    fun onResult(error: SelnodexError?)
}

fun interface SelnodexLogHandler {
    fun onLogMessageReceived(level: SelnodexLogLevel, message: String)
}

enum class SelnodexLogLevel { VERBOSE, INFO, WARN, ERROR, NONE }

class TimeInterval private constructor(val millis: Long) {
    companion object {
        @JvmStatic
        fun seconds(seconds: Int) = TimeInterval(seconds * 1000L)
    }
}
