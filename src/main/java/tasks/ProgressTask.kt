package tasks

import app.hooks.Logger2
import progress.ProgressCallbacks

/** Posted on the main thread when the result download starts (kind 1): the progress restarts at 0. */
class ProgressTask(private val kind: Int) : Runnable {
    override fun run() {
        ProgressCallbacks.progress = 0
        Logger2.debug("ADH_DownloadManager", "Download started")
    }
}
