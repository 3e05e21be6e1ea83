package app.coroutine

import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/** Hands a request's result to the coroutine suspended on it; a cancelled coroutine ignores it. */
class ContinuationCallback<T>(private val continuation: CancellableContinuation<T>) {
    fun onResult(result: T) {
        if (continuation.isActive) continuation.resume(result)
    }
}
