// Stand-in for Compose's Offset: x and y float bits packed in one Long (x high, y low).
package geometry

class Offset(@JvmField val packedValue: Long) {
    companion object {
        @JvmStatic
        fun equalsPacked(a: Long, b: Long): Boolean = a == b
    }
}
