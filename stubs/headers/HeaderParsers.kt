// Stand-in for Glide's ImageHeaderParserUtils type readers under another package: the first parser that knows the
// image decides its type.
package headers

import arraypool.ArrayPool
import com.bumptech.glide.load.ImageHeaderParser
import java.io.InputStream
import java.nio.ByteBuffer

object HeaderParsers {
    @JvmStatic
    fun getTypeFromBuffer(parsers: List<*>, buffer: ByteBuffer?): ImageHeaderParser.ImageType {
        if (buffer == null) return ImageHeaderParser.ImageType.UNKNOWN
        for (parser in parsers) {
            val type = (parser as ImageHeaderParser).getType(buffer)
            buffer.position(0)
            if (type != ImageHeaderParser.ImageType.UNKNOWN) return type
        }
        return ImageHeaderParser.ImageType.UNKNOWN
    }

    @JvmStatic
    fun getTypeFromStream(parsers: List<*>, stream: InputStream, arrayPool: ArrayPool): ImageHeaderParser.ImageType {
        // Glide first wraps a stream without mark support in a buffered one; this stub marks the
        // stream as given and leaves the array pool unused.
        stream.mark(5242880)
        for (parser in parsers) {
            val type = try {
                (parser as ImageHeaderParser).getType(stream)
            } finally {
                stream.reset()
            }
            if (type != ImageHeaderParser.ImageType.UNKNOWN) return type
        }
        return ImageHeaderParser.ImageType.UNKNOWN
    }
}
