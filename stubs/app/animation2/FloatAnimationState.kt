// Stand-in for Compose foundation's AnchoredDraggableState: the anchors, the current offset (NaN before the first
// layout) and the current, target and dragged-to values; computeTarget settles on the nearest anchor.
package app.animation2

import androidx.compose.runtime.e0_2
import androidx.compose.runtime.z_2

class FloatAnimationState(initialValue: Any?, var anchors: AnchorMap, val animationSpec: Any?) {
    var offset: Float = Float.NaN
    val currentValueState: e0_2 = z_2.v(initialValue)
    val targetValueState: e0_2 = z_2.v(initialValue)
    val dragTargetState: e0_2 = z_2.v(null)

    /** The value to settle on from [offset]: the anchor nearest to it (the current value when none is near). */
    fun computeTarget(offset: Float, value: Any?, velocity: Float): Any? {
        val above = anchors.closestAnchor(offset, true)
        val below = anchors.closestAnchor(offset, false)
        return listOfNotNull(above, below).minByOrNull { kotlin.math.abs(anchors.positionOf(it) - offset) } ?: value
    }
}
