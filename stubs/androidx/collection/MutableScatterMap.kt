// Stand-in for androidx.collection's MutableScatterMap: an open-addressing map whose slot arrays
// (keys, values) callers fill directly at the index that findInsertIndex gives.
package androidx.collection

class MutableScatterMap(initialCapacity: Int) {
    private val capacity = maxOf(8, Integer.highestOneBit(maxOf(initialCapacity, 1) * 2) * 2)

    @JvmField
    val keys = arrayOfNulls<Any?>(capacity)

    @JvmField
    val values = arrayOfNulls<Any?>(capacity)

    private val used = BooleanArray(capacity)

    /** The slot of [key] when present, else the complement (~slot) of the free slot it would take. */
    fun findInsertIndex(key: Any?): Int {
        var slot = (key.hashCode() and Int.MAX_VALUE) % capacity
        while (used[slot]) {
            if (keys[slot] == key) return slot
            slot = (slot + 1) % capacity
        }
        used[slot] = true
        return slot.inv()
    }

    operator fun get(key: Any?): Any? {
        var slot = (key.hashCode() and Int.MAX_VALUE) % capacity
        while (used[slot]) {
            if (keys[slot] == key) return values[slot]
            slot = (slot + 1) % capacity
        }
        return null
    }
}
