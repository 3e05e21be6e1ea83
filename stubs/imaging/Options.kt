// Stand-in names: Glide's load options, and the image header parser as the merged header readers call it.
package imaging

import arraypool.ArrayPool
import com.bumptech.glide.load.ImageHeaderParser
import java.io.InputStream
import java.nio.ByteBuffer

typealias Options = com.bumptech.glide.load.Options

/** An image header parser that also tells whether a buffer or stream holds an image it knows. */
interface ImageParser : ImageHeaderParser {
    fun matchesBuffer(buffer: ByteBuffer, arrayPool: ArrayPool): Boolean =
        getType(buffer) != ImageHeaderParser.ImageType.UNKNOWN

    fun matchesStream(stream: InputStream, arrayPool: ArrayPool): Boolean =
        getType(stream) != ImageHeaderParser.ImageType.UNKNOWN
}
