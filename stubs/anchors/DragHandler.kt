// Stand-in for Compose foundation's anchored-draggable drag scope: a drag step moves the owner's offset, which is
// kept inside its bounds.
package anchors

import motion.FloatCell

/** The owner of the offset and the velocity being dragged. */
class DragOwner(@JvmField val minOffset: Float = Float.NEGATIVE_INFINITY, @JvmField val maxOffset: Float = Float.POSITIVE_INFINITY) {
    @JvmField
    val offsetState = FloatCell()
    @JvmField
    val velocityState = FloatCell()
}

class DragScope(@JvmField val owner: DragOwner)

class DragState(@JvmField val scope: DragScope) {
    /** The new offset after [delta], kept inside the owner's bounds. */
    fun consume(delta: Float): Float {
        val owner = scope.owner
        return (owner.offsetState.current() + delta).coerceIn(owner.minOffset, owner.maxOffset)
    }
}

class DragHandler(@JvmField val state: DragState)
