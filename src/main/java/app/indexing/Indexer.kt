package app.indexing

import java.util.Timer

/** Sends the screen's view tree for indexing on a timer, skipping unchanged trees (by [hash]). */
interface Indexer {
    var timer: Timer?
    var hash: String?

    fun schedule(request: Any?, hash: String?)

    companion object {
        const val TAG = "ViewIndexer"
    }
}
