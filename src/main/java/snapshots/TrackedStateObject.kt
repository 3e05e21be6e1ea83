package snapshots

/** A state object that records each read of it. */
interface TrackedStateObject {
    fun recordReadIn(kind: Int)
}
