package work

/** A piece of background work, known by its [id]. */
class WorkItem(val id: String)
