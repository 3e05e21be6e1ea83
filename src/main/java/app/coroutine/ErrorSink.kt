package app.coroutine

/** Receives the errors of a running job. */
fun interface ErrorSink {
    fun onError(error: Throwable)
}
