// Stand-in for the media library's TsExtractor.PmtReader: reads one program map table and counts it off.
package pmt

import extractor.ExtractorOutput
import media.ParsableBytes
import media.TimestampAdjuster
import ts.SectionPayloadReader
import ts.TrackIdGenerator
import ts.TsExtractor

class PmtReader(private val extractor: TsExtractor, private val pid: Int) : SectionPayloadReader {
    override fun init(timestampAdjuster: TimestampAdjuster, output: ExtractorOutput, idGenerator: TrackIdGenerator) {}

    override fun consume(data: ParsableBytes) {
        if (data.bytesLeft() == 0 || data.readUnsignedByte() != 2) return
        if (extractor.mode != 2) {
            extractor.remainingPmts -= 1
            extractor.payloadReaders.remove(pid)
        }
    }
}
