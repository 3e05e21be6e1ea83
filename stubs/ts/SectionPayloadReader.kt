// Stand-in for the media library's TS SectionPayloadReader.
package ts

import extractor.ExtractorOutput
import media.ParsableBytes
import media.TimestampAdjuster

interface SectionPayloadReader {
    fun init(timestampAdjuster: TimestampAdjuster, output: ExtractorOutput, idGenerator: TrackIdGenerator)
    fun consume(data: ParsableBytes)
}
