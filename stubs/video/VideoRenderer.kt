// Stand-ins for Media3's video renderer as its frame listener sees it: the output surface, the event dispatcher
// that posts to the listener's handler, the first-frame flag and the dropped-frame counters.
package video

import android.os.Handler

interface FrameListener {
    fun onFirstFrameRendered()

    fun onFrameDropped()
}

interface VideoEventListener {
    fun onRenderedFirstFrame(output: Any, renderTimeMs: Long)
}

class VideoEventDispatcher(@JvmField val handler: Handler?, @JvmField val listener: VideoEventListener?)

class VideoRenderer(@JvmField val eventDispatcher: VideoEventDispatcher) {
    @JvmField
    var displaySurface: Any? = null

    @JvmField
    var renderedFirstFrame = false

    @JvmField
    var droppedFrames = 0

    @JvmField
    var consecutiveDroppedFrames = 0

    fun updateDroppedBufferCounters(droppedInputBuffers: Int, droppedDecoderBuffers: Int) {
        val dropped = droppedInputBuffers + droppedDecoderBuffers
        droppedFrames += dropped
        consecutiveDroppedFrames += dropped
    }
}
