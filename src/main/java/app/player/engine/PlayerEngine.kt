package app.player.engine

import app.player.tracks.TrackParameters

/** A player whose track selection is set through TrackParameters. */
interface PlayerEngine {
    fun getTrackParameters(): TrackParameters
    fun setTrackParameters(parameters: TrackParameters)
}
