// Stand-in for a task of a serial executor (AsyncTask's SerialExecutor step): it runs itself on the given executor.
package serial

import java.util.concurrent.Executor

interface SerialTask : Runnable {
    fun executeOnExecutor(executor: Executor) = executor.execute(this)
}
