package app.listeners

/** Told the tracker's current state. */
interface StateListener {
    fun onStateChanged(state: Any?)
}
