package sync

/** Work that must run while the store is locked. */
fun interface CriticalSection<T> {
    fun execute(): T
}
