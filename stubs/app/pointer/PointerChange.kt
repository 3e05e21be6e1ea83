// Stand-in for Compose's PointerInputChange: one pointer's packed position (app.geometry.PointOffset), whether it
// is pressed and was pressed before, and whether a handler consumed it.
package app.pointer

class PointerChange(val id: Long, val position: Long, val pressed: Boolean, val previousPressed: Boolean) {
    var isConsumed = false

    /** When the change happened (uptime milliseconds); a velocity tracker reads it. */
    var uptimeMillis: Long = android.os.SystemClock.uptimeMillis()
}

/** Stand-in for Compose's PointerEvent: the changes of one input event. */
class PointerEvent(val changes: List<PointerChange>)
