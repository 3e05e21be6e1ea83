// Stand-in for concurrent-futures' CallbackToFutureAdapter.Completer: it completes its future once, then lets go of it.
package completion

import java.util.concurrent.CompletableFuture

/** The future a completer completes; [delegate] holds the result. */
class CompleterFuture(@JvmField val delegate: CompletableFuture<Any?> = CompletableFuture())

class Completer(@JvmField var future: CompleterFuture?, @JvmField var tag: Any? = null) {
    @JvmField
    var attempted = false
    @JvmField
    var cancellationFuture: Any? = null

    fun set(value: Any?): Boolean {
        attempted = true
        val done = future?.delegate?.complete(value) == true
        if (done) release()
        return done
    }

    fun setException(cause: Throwable): Boolean {
        attempted = true
        val done = future?.delegate?.completeExceptionally(cause) == true
        if (done) release()
        return done
    }

    private fun release() {
        tag = null
        future = null
        cancellationFuture = null
    }
}
