// Stand-in for WorkManager's WorkManagerTaskExecutor: runs tasks on one background thread.
package taskexec

import java.util.concurrent.Executor
import java.util.concurrent.Executors

class DefaultTaskExecutor(private val backgroundExecutor: Executor = Executors.newSingleThreadExecutor()) : TaskExecutor, Executor {
    override fun execute(command: Runnable) = backgroundExecutor.execute(command)
}
