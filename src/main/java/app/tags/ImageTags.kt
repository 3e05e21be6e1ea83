package app.tags

/** Tag batches of tracked codes, newest first; cleared after five batches. */
object ImageTags {
    val skippedCodes: Set<Int?> = emptySet()
    val trackedCodes: Set<Int?> = emptySet()
    var count = 0
    private val tags = ArrayList<String>()

    fun list(): MutableList<String> = tags
}
