// Stand-in for okio's ByteString and its bounds check under another package.
package encoding

/** An immutable run of bytes; [utf8] keeps the text it was made from, when there is one. */
class ByteSequence(val data: ByteArray) {
    @JvmField
    var utf8: String? = null

    fun size(): Int = data.size

    fun toByteArray(): ByteArray = data.copyOf()

    override fun equals(other: Any?): Boolean = other is ByteSequence && data.contentEquals(other.data)

    override fun hashCode(): Int = data.contentHashCode()
}

object ByteChecks {
    @JvmStatic
    fun checkOffsetAndCount(size: Int, offset: Int, count: Int) {
        if (offset or count < 0 || offset > size || size - offset < count) {
            throw ArrayIndexOutOfBoundsException("size=$size offset=$offset byteCount=$count")
        }
    }
}
