package app.work

/** Tracks a state for its listeners; they are told under [lock]. */
interface ActivityTrackerHolder {
    val lock: Any
    val listeners: List<Any?>
}
