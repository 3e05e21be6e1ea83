// Stand-in for Media3's timed SEI consumer: takes the data found at a presentation time. ByteReader is the media
// library's ParsableByteArray under another name.
package util

typealias ByteReader = media.ParsableBytes

interface TimedConsumer {
    fun consume(timeUs: Long, data: ByteReader)
}
