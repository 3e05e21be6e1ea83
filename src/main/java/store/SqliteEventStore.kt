/*
 * Keeps pending events in memory per transport context, each stamped with its persist time, and
 * runs every operation under the store's own monitor, callers' critical sections included.
 * loadBatch only reads, while recordSuccess and cleanUp remove entries.
 */
package store

import sync.CriticalSection
import sync.SynchronizationGuard
import transport.TransportContext

/**
 * The event store, kept in memory here, that also guards its critical sections with one lock.
 * Events older than maxAgeMs are dropped by cleanUp.
 */
open class SqliteEventStore(private val maxAgeMs: Long = 7L * 24 * 60 * 60 * 1000) : EventStore, SynchronizationGuard {

    private class Entry(val event: Any, val time: Long)

    private val events = LinkedHashMap<TransportContext, MutableList<Entry>>()

    override fun <T> runCriticalSection(section: CriticalSection<T>): T = synchronized(this) { section.execute() }

    override fun persist(context: TransportContext, event: Any) {
        synchronized(this) { events.getOrPut(context) { ArrayList() }.add(Entry(event, System.currentTimeMillis())) }
    }

    override fun loadBatch(context: TransportContext): List<Any> = synchronized(this) { events[context].orEmpty().map { it.event } }

    override fun recordSuccess(context: TransportContext, events: List<Any>) {
        // Removes every entry equal to a sent event, duplicates included; an unknown context
        // changes nothing.
        synchronized(this) { this.events[context]?.removeAll { it.event in events } }
    }

    override fun cleanUp(): Int = synchronized(this) {
        val oldest = System.currentTimeMillis() - maxAgeMs
        // Counts each list's stale entries before removing them, then sums the counts: a list with
        // 2 stale entries out of 5 adds 2 and keeps 3.
        events.values.sumOf { list -> list.count { it.time < oldest }.also { list.removeAll { it.time < oldest } } }
    }
}
