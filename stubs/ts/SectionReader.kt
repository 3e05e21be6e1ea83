// Stand-in for the media library's TS SectionReader: hands each section to its payload reader.
package ts

import media.ParsableBytes

class SectionReader(@JvmField val reader: SectionPayloadReader) {
    fun consume(data: ParsableBytes) = reader.consume(data)
}
