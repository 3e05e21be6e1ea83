package store

import transport.TransportContext

/** Events waiting to be uploaded, per transport context. */
interface EventStore {
    fun persist(context: TransportContext, event: Any)
    fun loadBatch(context: TransportContext): List<Any>
    fun recordSuccess(context: TransportContext, events: List<Any>)

    /** Drops events too old to send; returns how many. */
    fun cleanUp(): Int
}
