package support

/** Provider of the transport runtime's work initializer. */
class InitializerProvider(val executor: Any?, val eventStore: Any?, val scheduler: Any?, val guard: Any?)
