// Stand-in for the media library's ParsableBitArray: reads big-endian bit fields from a byte array.
package bits

class ParsableBits(@JvmField val data: ByteArray, private val limit: Int) {
    private var bitPosition = 0

    fun setPosition(position: Int) {
        bitPosition = position
    }

    fun skipBits(count: Int) {
        bitPosition += count
        require(bitPosition <= limit * 8)
    }

    fun readBits(count: Int): Int {
        var value = 0
        repeat(count) {
            val bit = (data[bitPosition / 8].toInt() shr (7 - bitPosition % 8)) and 1
            value = (value shl 1) or bit
            bitPosition++
        }
        return value
    }
}
