// Stand-in for the media library's codec configuration: the codec to use, its format, output surface, crypto and
// the playback controller.
package setup

class CodecSetup(
    val codecInfo: Any?,
    val format: Any?,
    val surface: Any?,
    val crypto: Any?,
    val controller: Any?
)
