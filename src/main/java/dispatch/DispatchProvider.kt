package dispatch

/** Provider of the transport runtime's event dispatcher. */
class DispatchProvider(
    val executor: Any?,
    val registry: Any?,
    val scheduler: Any?,
    val eventStore: Any?,
    val guard: Any?,
    val kind: Int
)
