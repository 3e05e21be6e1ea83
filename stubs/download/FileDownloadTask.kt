// Stand-in for the Facebook SDK's file download task: fetches a URL into a file on a background thread, then hands
// the file to the callback; a failed download calls nothing.
package download

import android.util.Log
import java.io.File
import java.net.URL

class FileDownloadTask(
    @JvmField val url: String,
    @JvmField val destination: File,
    @JvmField val callback: FileCallback
) {
    fun execute() {
        Thread {
            try {
                URL(url).openStream().use { input -> destination.outputStream().use { input.copyTo(it) } }
                callback.onFile(destination)
            } catch (e: Exception) {
                Log.w("FileDownloadTask", "Download of $url failed", e)
            }
        }.start()
    }
}
