// Stand-in for the media library's ParsableByteArray: a byte array with a read position.
package media

class ParsableBytes(@JvmField val data: ByteArray, private val limit: Int = data.size) {
    private var position = 0

    fun bytesLeft(): Int = limit - position

    fun readUnsignedByte(): Int = data[position++].toInt() and 0xFF

    fun skipBytes(count: Int) {
        position += count
    }

    fun readBytes(buffer: ByteArray, offset: Int, length: Int) {
        System.arraycopy(data, position, buffer, offset, length)
        position += length
    }
}
