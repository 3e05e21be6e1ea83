// Stand-in for the concurrent-futures ListenableFuture that a coroutine worker returns: a cancellable future.
package futures

import java.util.concurrent.CompletableFuture

class TaskFuture<T>(@JvmField val delegate: CompletableFuture<T> = CompletableFuture()) {
    fun cancel(mayInterruptIfRunning: Boolean): Boolean = delegate.cancel(mayInterruptIfRunning)
}
