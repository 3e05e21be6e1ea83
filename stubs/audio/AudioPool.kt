// Stand-in for the media player library's audio-track release pool (internal): the executor that
// releases audio tracks off the playback thread and how many releases are still pending.
package audio

import java.util.concurrent.ExecutorService

object AudioPool {
    @JvmField val releaseLock = Any()
    @JvmField var pendingReleases = 0
    @JvmField var releaseExecutor: ExecutorService? = null
}

/** The audio track a release belongs to, as handed back to the release callback. */
class StreamHolder
