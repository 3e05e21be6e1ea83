// Stand-in for the media library's ExtractorOutput: where an extractor declares its tracks and seek map.
package extractor

interface ExtractorOutput {
    fun track(id: Int, type: Int): TrackOutput
    fun endTracks()
    fun seekMap(seekMap: SeekMap)
}
