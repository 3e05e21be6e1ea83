// Stand-in for kotlinx-collections-immutable's PersistentVectorIterator (internal to that library): walks a
// 32-way trie of [height] levels and then its tail buffer, from [index] on; [size] counts all elements.
package app.collections

class PersistentVectorIterator<E>(
    private val root: Array<Any?>,
    private var index: Int,
    private val tail: Array<Any?>,
    private val size: Int,
    private val height: Int,
) : ListIterator<E> {

    override fun hasNext() = index < size

    override fun hasPrevious() = index > 0

    override fun nextIndex() = index

    override fun previousIndex() = index - 1

    override fun next(): E {
        if (!hasNext()) throw NoSuchElementException()
        return elementAt(index++)
    }

    override fun previous(): E {
        if (!hasPrevious()) throw NoSuchElementException()
        return elementAt(--index)
    }

    @Suppress("UNCHECKED_CAST")
    private fun elementAt(i: Int): E {
        if (i >= ((size - 1) and 0x1F.inv())) return tail[i and 0x1F] as E
        var buffer = root
        var level = (height - 1) * 5
        while (level > 0) {
            buffer = buffer[(i shr level) and 0x1F] as Array<Any?>
            level -= 5
        }
        return buffer[i and 0x1F] as E
    }
}
