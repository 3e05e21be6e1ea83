/*
 * Read-only list of more than 32 elements, stored as a trie of 32-slot arrays plus a tail array
 * that holds the last leaf. get walks down from root, five index bits per level, and listIterator
 * hands the same arrays to PersistentVectorIterator.
 */
package app.collections

class PersistentVector(
    val root: Array<Any?>,
    val tail: Array<Any?>,
    override val size: Int,
    val shift: Int,
) : AbstractPersistentList<Any?>() {
    init {
        require(size > 32) {
            "Trie-based persistent vector should have at least 33 elements, got $size"
        }
    }

    override fun get(index: Int): Any? {
        vc.a_2.l(
    index,
    size
)
        // Indices in the last, possibly partial, leaf are stored in the tail buffer.
        val leafBuffer = if (index >= ((size - 1) and 0x1F.inv())) {
            tail
        } else {
            var buffer = root
            var level = shift
            while (level > 0) {
                buffer = buffer[gd.a_2.s(
            index,
            level
        )] as Array<Any?>
                // Each level consumes five index bits, so the walk ends when level reaches 0, at a
                // leaf array.
                level -= 5
            }
            buffer
        }
        // The low five bits pick the slot in the leaf; for example, index 37 reads slot 5.
        return leafBuffer[index and 0x1F]
    }

    override fun listIterator(index: Int): ListIterator<Any?> {
        vc.a_2.m(
    index,
    size
)
        val rootSize = size
        // For example, shift 5 gives a height of 2: one root level and one leaf level.
        val trieHeight = shift / 5 + 1
        return PersistentVectorIterator(
            root,
            index,
            tail,
            rootSize,
            trieHeight,
        )
    }

}
