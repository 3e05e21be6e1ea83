package app.trackers

/** Holds a current state for StateListeners. */
interface StateTracker {
    val currentState: Any?
}
