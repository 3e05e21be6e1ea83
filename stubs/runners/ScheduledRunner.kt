// Stand-in for the event-transport library's guarded executor (internal): runs scheduled work,
// logging instead of throwing.
package runners

import java.util.concurrent.Executor
import java.util.logging.Level
import java.util.logging.Logger

class ScheduledRunner(private val executor: Executor) {
    fun runGuarded(runnable: Runnable) = executor.execute {
        try {
            runnable.run()
        } catch (e: Exception) {
            Logger.getLogger("SafeLoggingExecutor").log(Level.WARNING, "Background execution failure.", e)
        }
    }
}
