package app.work

import app.models.TrackedEntry

/** Told when a tracked state changes. */
interface OnActivityChanged {
    fun onChanged(entry: TrackedEntry, changed: Boolean)
}
