package media

import android.os.Build

/** Platform facts for media code. */
object Util {
    @JvmStatic
    val sdkLevel: Int
        get() = Build.VERSION.SDK_INT

    /** Readable name of a track type (1 audio, 2 video, 3 text, 4 image, 5 metadata). */
    @JvmStatic
    fun getTrackTypeString(trackType: Int): String = when (trackType) {
        1 -> "audio"
        2 -> "video"
        3 -> "text"
        4 -> "image"
        5 -> "metadata"
        else -> if (trackType >= 10000) "custom ($trackType)" else "?"
    }
}
