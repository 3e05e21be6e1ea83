// Stand-in for the media library's subtitle-transcoding parts: the parser factory, and the track output that
// wraps a text track.
package subtitle

import extractor.TrackOutput

interface SubtitleParserFactory

class SubtitleTrackOutput(val delegate: TrackOutput, val parserFactory: SubtitleParserFactory) : TrackOutput
