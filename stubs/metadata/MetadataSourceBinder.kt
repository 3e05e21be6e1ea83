// Stand-in for the media library's hook that points a MediaMetadataRetriever at its source.
package metadata

import android.media.MediaMetadataRetriever

interface MetadataSourceBinder {
    fun setRetrieverDataSource(minToGetSource: MediaMetadataRetriever, attributionSource: Any)
}
