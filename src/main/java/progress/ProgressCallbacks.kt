package progress

/** The running result download, which DownloadWorker reports to; the push service sets it. */
object ProgressCallbacks {
    @JvmStatic
    var listener: DownloadListener? = null

    /** The last download progress, 0 to 100 (-1 before a download starts). */
    @JvmStatic
    var progress: Int = -1
}
