// Stand-in for androidx.collection's MutableLongList (not in collection 1.0.0): a growable list of longs.
package androidx.collection

class MutableLongList(initialCapacity: Int = 16) {
    private var content = LongArray(initialCapacity)
    var size = 0
        private set

    operator fun get(index: Int): Long {
        // A bad index throws IllegalArgumentException here, whereas androidx's MutableLongList
        // throws IndexOutOfBoundsException.
        require(index in 0 until size) { "Index $index must be in 0..${size - 1}" }
        return content[index]
    }

    fun add(element: Long) {
        if (size == content.size) content = content.copyOf(maxOf(1, size * 2))
        content[size++] = element
    }

    operator fun plusAssign(elements: LongArray) {
        elements.forEach { add(it) }
    }
}
