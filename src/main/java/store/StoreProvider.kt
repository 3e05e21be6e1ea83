package store

/** Provider of the transport runtime's event store schema. */
class StoreProvider(val contextProvider: Any?, val kind: Int)
