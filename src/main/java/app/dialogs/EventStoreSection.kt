package app.dialogs

import store.EventStore
import sync.CriticalSection

/** A store operation run as a critical section; kind 9 drops the events too old to send. */
class EventStoreSection(private val eventStore: EventStore, @Suppress("unused") private val kind: Int) : CriticalSection<Int> {
    override fun execute(): Int = eventStore.cleanUp()
}
