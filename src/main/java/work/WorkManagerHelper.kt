package work

/** The current state of each piece of work: an update replaces the item kept under its id. */
object WorkManagerHelper {
    val items = java.util.concurrent.ConcurrentHashMap<String, WorkItem>()

    @JvmStatic
    fun update(item: WorkItem) {
        items[item.id] = item
    }
}
