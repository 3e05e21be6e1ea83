// Stand-in for a task of a serial work queue: it runs itself on the given executor.
package serialqueue

import java.util.concurrent.Executor

interface QueuedTask : Runnable {
    fun executeOnExecutor(executor: Executor) = executor.execute(this)
}
