package creation

/** Provider of the transport runtime's creation context, built from the context provider. */
class CreationContextProvider(val contextProvider: Any?, val kind: Int)
