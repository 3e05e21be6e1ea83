/*
 * Animates from the state's offset to the anchor position of value using the state's spec, passing
 * threshold as the initial velocity and feeding each frame's position and velocity to the owner's
 * dragTo.
 */
package app.animation2

import androidx.compose.animation.core.animate
import kotlin.jvm.internal.Ref

internal class FloatAnimationStep(
    private val state: FloatAnimationState,
    private val threshold: Float,
) {
    suspend fun run(scope: AnimationOwner, spec: AnchorMap, value: Any?) {
        val targetValue = spec.positionOf(value)
        // A NaN position means value has no anchor, so nothing animates; a NaN offset starts from
        // 0.
        if (targetValue.isNaN()) return
        val startValue = state.offset.let { if (it.isNaN()) 0f else it }
        val tracker = Ref.FloatRef().apply { element = startValue }
        val easing = state.animationSpec
        // Follows the animation with the owner and remembers the last position
        val block = { position: Float, velocity: Float ->
            scope.dragTo(position, velocity)
            tracker.element = position
        }
        animate(startValue, targetValue, threshold, easing, block)
    }
}
