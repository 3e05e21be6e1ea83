// Stand-in for Compose's snapshot thread-local parts (SnapshotThreadLocal's ThreadMap, the main thread id).
package snapshot

object MainThread {
    @JvmField
    val id: Long = android.os.Looper.getMainLooper().thread.id
}

object ThreadIds {
    @JvmStatic
    fun currentThreadId(): Long = Thread.currentThread().id

    @JvmField
    val emptyMap = ThreadMap(LongArray(0), arrayOfNulls(0))
}

/** Values by thread id, sorted by id; [newWith] gives a copy with one more entry. */
class ThreadMap(private val keys: LongArray, @JvmField val values: Array<Any?>) {
    fun find(threadId: Long): Int = java.util.Arrays.binarySearch(keys, threadId).let { if (it < 0) -1 else it }

    fun newWith(threadId: Long, value: Any?): ThreadMap {
        val at = -(java.util.Arrays.binarySearch(keys, threadId) + 1)
        val newKeys = LongArray(keys.size + 1)
        val newValues = arrayOfNulls<Any?>(keys.size + 1)
        System.arraycopy(keys, 0, newKeys, 0, at)
        System.arraycopy(values, 0, newValues, 0, at)
        newKeys[at] = threadId
        newValues[at] = value
        System.arraycopy(keys, at, newKeys, at + 1, keys.size - at)
        System.arraycopy(values, at, newValues, at + 1, keys.size - at)
        return ThreadMap(newKeys, newValues)
    }
}
