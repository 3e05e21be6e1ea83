package upload

/** Provider of the transport runtime's uploader. */
class UploaderProvider(
    val context: Any?,
    val registry: Any?,
    val eventStore: Any?,
    val scheduler: Any?,
    val executor: Any?,
    val guard: Any?,
    val clientHealth: Any?
)
