// Stand-in for Media3's SEI caption reader: walks the SEI messages in the data (type and size as runs of 0xFF bytes
// plus a last byte) and skips each; the stand-in TrackOutput takes no sample data, so nothing is written out.
package extractor

import media.ParsableBytes

object CaptionReader {
    @JvmStatic
    fun consume(timeUs: Long, data: ParsableBytes, outputs: Array<TrackOutput>) {
        while (data.bytesLeft() > 1) {
            readVarint(data)
            val size = readVarint(data)
            if (size == -1 || size > data.bytesLeft()) return
            data.skipBytes(size)
        }
    }

    private fun readVarint(data: ParsableBytes): Int {
        var value = 0
        while (true) {
            if (data.bytesLeft() == 0) return -1
            val b = data.readUnsignedByte()
            value += b
            if (b != 0xFF) return value
        }
    }
}
