// Stand-in for androidx.collection's MutableScatterMap: an open-addressing map whose slot arrays
// (keys, values) callers fill directly at the index that findInsertIndex gives.
package androidx.collection

class MutableScatterMap<K, V>(initialCapacity: Int) {
    private val capacity = maxOf(8, Integer.highestOneBit(maxOf(initialCapacity, 1) * 2) * 2)

    @JvmField
    val keys = arrayOfNulls<Any?>(capacity)

    @JvmField
    val values = arrayOfNulls<Any?>(capacity)

    private val used = BooleanArray(capacity)

    /** The slot of [key] when present, else -1 (the free slot is not taken). */
    private fun find(key: Any?): Int {
        var slot = (key.hashCode() and Int.MAX_VALUE) % capacity
        repeat(capacity) {
            if (!used[slot]) return -1
            if (keys[slot] == key) return slot
            slot = (slot + 1) % capacity
        }
        return -1
    }

    /** The slot of [key] when present, else the complement (~slot) of the free slot it now takes. */
    fun findInsertIndex(key: Any?): Int {
        val found = find(key)
        if (found >= 0) return found
        var slot = (key.hashCode() and Int.MAX_VALUE) % capacity
        repeat(capacity) {
            if (!used[slot]) {
                used[slot] = true
                return slot.inv()
            }
            slot = (slot + 1) % capacity
        }
        throw IllegalStateException("The map is full ($capacity entries)")
    }

    /** Whether [key] has a value (contains). */
    fun b(key: Any?): Boolean = find(key) >= 0

    /** Puts [value] under [key] (set). */
    fun m(key: Any?, value: Any?) {
        val index = findInsertIndex(key)
        val slot = if (index < 0) index.inv() else index
        keys[slot] = key
        values[slot] = value
    }
}
