// Stand-in for the media library's TsPayloadReader.TrackIdGenerator.
package ts

class TrackIdGenerator(private val firstTrackId: Int = 0, private val trackIdIncrement: Int = 1) {
    private var trackId = firstTrackId - trackIdIncrement

    /**
     * Returns the new id, whereas the library's generateNewId returns nothing and sets the value
     * that getTrackId reads.
     */
    fun generateNewId(): Int {
        trackId += trackIdIncrement
        return trackId
    }
}
