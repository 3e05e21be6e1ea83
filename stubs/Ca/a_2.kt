// Stand-in for ML Kit's selfie segmenter: a (closed flag), b (its task queue), c (cancellation of
// pending runs) and d (the executor the runs use).
package Ca

import com.google.android.gms.tasks.CancellationToken
import com.google.android.gms.tasks.CancellationTokenSource
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import java.util.concurrent.Callable
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicBoolean

class a_2 {
    @JvmField
    val a = AtomicBoolean(false)

    @JvmField
    val b = Queue()

    @JvmField
    val c = CancellationTokenSource()

    @JvmField
    val d: Executor = EXECUTOR

    private companion object {
        /** One background thread shared by every segmenter. */
        val EXECUTOR: Executor = Executors.newSingleThreadExecutor { Thread(it, "segmentation").apply { isDaemon = true } }
    }

    /** Runs each submitted call on the given executor and completes a Task with its result. */
    class Queue {
        fun <T> b(executor: Executor, callable: Callable<T>, token: CancellationToken): Task<T> {
            val source = TaskCompletionSource<T>()
            executor.execute {
                if (token.isCancellationRequested) {
                    source.setException(ra.a_2("The segmentation run was cancelled"))
                } else {
                    try {
                        source.setResult(callable.call())
                    } catch (e: Exception) {
                        source.setException(e)
                    }
                }
            }
            return source.task
        }
    }
}
