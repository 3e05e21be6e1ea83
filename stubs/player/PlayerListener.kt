// Stand-ins for the Media3 player listener calls that the merged event dispatch makes, with their values.
package player

class MediaMetadata(@JvmField val title: CharSequence?)

class TrackSelectionParameters(@JvmField val preferredAudioLanguage: String?)

interface PlayerListener {
    fun onTrackSelectionParametersChanged(parameters: TrackSelectionParameters)

    fun onMediaMetadataChanged(metadata: MediaMetadata)
}
