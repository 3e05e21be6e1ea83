// Stand-in for the media library's hook that points a MediaExtractor at its source.
package media

import android.media.MediaExtractor

interface MediaSourceBinder {
    fun setDataSourceFromDescriptor(minToGetSource: MediaExtractor, attributionSource: Any)
}
