// Stand-in for Media3's video event runnables: kind 2 tells the dispatcher's listener that the first frame was
// rendered to the given output at the given time.
package events

import video.VideoEventDispatcher

class EventRunnable(
    @JvmField val owner: Any?,
    @JvmField val output: Any?,
    @JvmField val time: Long,
    @JvmField val kind: Int
) : Runnable {
    override fun run() {
        when (kind) {
            2 -> (owner as VideoEventDispatcher).listener?.onRenderedFirstFrame(output!!, time)
        }
    }
}
