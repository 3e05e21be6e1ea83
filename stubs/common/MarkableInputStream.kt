// Stand-in for Glide's RecyclableBufferedInputStream: a buffered stream whose mark limit can grow to its buffer.
package common

import java.io.BufferedInputStream
import java.io.InputStream

class MarkableInputStream(input: InputStream, size: Int = 65536) : BufferedInputStream(input, size) {
    val buffer: ByteArray get() = buf

    var markLimit: Int
        get() = marklimit
        set(value) {
            marklimit = value
        }
}
