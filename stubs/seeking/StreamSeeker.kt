// Stand-in for the media library's seeker of a stream: its duration, its seek map, and a seek start.
package seeking

import extractor.InputSource
import extractor.LambdaCallback

interface StreamSeeker {
    fun getDurationUs(source: InputSource?): Long
    fun createSeekMap(): LambdaCallback
    fun startSeek(positionUs: Long)
}
