// Stand-in for Compose UI's VelocityTracker.addPointerInputChange: adds a pointer change's position to both axes.
package trackinput

import app.pointer.PointerChange
import velocity.MotionTracker

object TrackerInput {
    @JvmStatic
    fun addChange(tracker: MotionTracker, change: PointerChange) {
        val x = Float.fromBits((change.position shr 32).toInt())
        val y = Float.fromBits(change.position.toInt())
        tracker.xTracker.add(change.uptimeMillis, x)
        tracker.yTracker.add(change.uptimeMillis, y)
        tracker.lastEventTime = change.uptimeMillis
    }
}
