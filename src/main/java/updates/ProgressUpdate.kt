package updates

import progress.ProgressCallbacks

/** Posted on the main thread with the result download's progress in percent. */
class ProgressUpdate(private val progress: Int, private val kind: Int) : Runnable {
    override fun run() {
        ProgressCallbacks.progress = progress
    }
}
