// Stand-in for Glide's resource transcoders under another package: a transcoder, and the bitmap and GIF ones that
// turn a drawable's content into bytes.
package transcode

import imaging.Options
import resource.Resource

interface ResourceTranscoder {
    fun transcode(resource: Resource<*>, options: Options): Resource<*>?
}

/** Takes a pooled bitmap resource, which is null when there was no bitmap. */
class BitmapBytesTranscoder {
    private val transcoder = com.bumptech.glide.load.resource.transcode.BitmapBytesTranscoder()

    @Suppress("UNCHECKED_CAST")
    fun transcode(resource: Resource<*>?, options: Options): Resource<*>? =
        resource?.let { transcoder.transcode(it as Resource<android.graphics.Bitmap>, options) }
}

class GifBytesTranscoder : ResourceTranscoder {
    private val transcoder = com.bumptech.glide.load.resource.transcode.GifDrawableBytesTranscoder()

    @Suppress("UNCHECKED_CAST")
    override fun transcode(resource: Resource<*>, options: Options): Resource<*>? =
        transcoder.transcode(resource as Resource<com.bumptech.glide.load.resource.gif.GifDrawable>, options)
}
