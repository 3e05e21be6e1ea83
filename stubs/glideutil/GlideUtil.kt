// Stand-in for Glide's util helpers (Preconditions, ByteBufferUtil and its stream) under another package.
package glideutil

import java.io.InputStream
import java.nio.ByteBuffer

object Preconditions {
    @JvmStatic
    fun <T> checkNotNull(value: T?, message: String): T = value ?: throw NullPointerException(message)

    @JvmStatic
    fun checkArgument(message: String, condition: Boolean) {
        if (!condition) throw IllegalArgumentException(message)
    }
}

object Buffers {
    /** The buffer rewound to its start, ready to be read again. */
    @JvmStatic
    fun prepare(buffer: ByteBuffer?): ByteBuffer? = buffer?.apply { position(0) }
}

/** Reads a byte buffer from its current position. */
class ByteBufferStream(private val buffer: ByteBuffer?) : InputStream() {
    override fun read(): Int = if (buffer == null || !buffer.hasRemaining()) -1 else buffer.get().toInt() and 0xFF
}

/** An input stream handed through unchanged. */
open class PassthroughInputStream(input: InputStream) : java.io.FilterInputStream(input)
