// Stand-in names for Retrofit's await bridge: the call and response of the AI client's callback, the continuation
// that a call resumes, and how a failure resumes it.
package http

import kotlin.coroutines.resumeWithException

typealias RemoteCall = HttpCall
typealias HttpResult = HttpResponse
typealias CallContinuation = kotlinx.coroutines.CancellableContinuation<Any?>

object ExecutorUtils {
    @JvmStatic
    fun fail(continuation: CallContinuation, error: Throwable) {
        continuation.resumeWithException(error)
    }
}
