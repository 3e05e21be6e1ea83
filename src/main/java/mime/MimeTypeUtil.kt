package mime

/** Track type of a MIME type: 1 audio, 2 video, 3 text, 4 image, -1 unknown. */
object MimeTypeUtil {
    @JvmStatic
    fun getTrackType(mimeType: String?): Int = when (mimeType?.substringBefore('/')) {
        "audio" -> 1
        "video" -> 2
        "text" -> 3
        "image" -> 4
        else -> -1
    }
}
