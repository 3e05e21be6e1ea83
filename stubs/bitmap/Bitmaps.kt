// Stand-in for Glide's bitmap decoding internals (the pooled BitmapResource, the buffered input stream, and the
// Downsampler's decode helpers) under another package.
package bitmap

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import java.io.InputStream

typealias BitmapResource = com.bumptech.glide.load.resource.bitmap.BitmapResource
typealias RecyclableBufferedInputStream = com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream

object ImageDecoding {
    /** Decodes [stream] with [options]; [reader] is the image reader the stream came from. */
    @JvmStatic
    fun decode(stream: InputStream, options: BitmapFactory.Options, reader: Any?): Bitmap? =
        BitmapFactory.decodeStream(stream, null, options)

    @JvmStatic
    fun hasHardwareConfig(options: BitmapFactory.Options): Boolean =
        Build.VERSION.SDK_INT >= 26 && options.inPreferredConfig == Bitmap.Config.HARDWARE

    /** Whether the image must be decoded in software first; every image here decodes straight to hardware. */
    @JvmStatic
    fun needsSoftwareDecode(reader: Any?): Boolean = false

    @JvmStatic
    fun copyToHardware(bitmap: Bitmap): Bitmap? = bitmap.copy(Bitmap.Config.HARDWARE, false)
}
