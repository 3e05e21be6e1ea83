package sync

/** Runs critical sections one at a time. */
interface SynchronizationGuard {
    fun <T> runCriticalSection(section: CriticalSection<T>): T
}
