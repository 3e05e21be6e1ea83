// Stand-in for kotlinx-collections-immutable's indexSegment under an obfuscated name: the 5-bit trie slot of an index at a shift.
package gd

object a_2 {
    @JvmStatic
    fun s(index: Int, shift: Int): Int = (index shr shift) and 0x1F
}
