package naming

/** Provider of the event store's database name, built from the context provider. */
class NamedProvider(val contextProvider: Any?, val kind: Int)
