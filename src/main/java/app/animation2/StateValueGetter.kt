/*
 * Reads from a FloatAnimationState as a no-argument function, chosen by kind: the anchors, the
 * anchors paired with the target value, or a resolved target. Both resolving kinds return a
 * non-null drag target as is and fall back to the current value when the offset is NaN.
 */
package app.animation2

internal class StateValueGetter(
    private val kind: Int,
    private val owner: FloatAnimationState,
) : () -> Any? {
    override fun invoke(): Any? =
        when (kind) {
            0 -> {
                owner.anchors
            }

            1 -> {
                // Because the result is a Pair, it compares unequal whenever either the anchors or
                // the target value changes.
                Pair(
                    owner.anchors,
                    owner.targetValueState.value,
                )
            }

            2 -> {
                var cached = owner.dragTargetState.value
                if (cached == null) {
                    val last = owner.offset
                    val value = owner.currentValueState.value
                    if (!last.isNaN()) {
                        val spec = owner.anchors
                        val target = spec.positionOf(value)
                        // Looks for the closest anchor in the direction of the offset
                        if (!target.isNaN() && target != last) {
                            // Passes true to closestAnchor when the current value's anchor lies
                            // below the offset, false when above; for example, anchor 0 with
                            // offset 40 passes true.
                            if (target < last) {
                                spec.closestAnchor(last, true)?.let { cached = it }
                            } else {
                                spec.closestAnchor(last, false)?.let { cached = it }
                            }
                        }
                        if (cached == null) {
                            cached = value
                        }
                    } else {
                        cached = value
                    }
                }
                cached
            }

            else -> {
                var cached = owner.dragTargetState.value
                if (cached == null) {
                    val last = owner.offset
                    val value = owner.currentValueState.value
                    cached =
                        if (!last.isNaN()) {
                            // Delegates to computeTarget with 0f as the third argument.
                            owner.computeTarget(last, value, 0f)
                        } else {
                            value
                        }
                }
                cached
            }
        }
}
