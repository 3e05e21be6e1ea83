// Stand-in for kotlin's AbstractList index checks under an obfuscated name: l = checkElementIndex, m = checkPositionIndex.
package vc

object a_2 {
    @JvmStatic
    fun l(index: Int, size: Int) {
        if (index < 0 || index >= size) throw IndexOutOfBoundsException("index: $index, size: $size")
    }

    @JvmStatic
    fun m(index: Int, size: Int) {
        if (index < 0 || index > size) throw IndexOutOfBoundsException("index: $index, size: $size")
    }
}
