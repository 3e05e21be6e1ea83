// Stand-in for Compose foundation's DraggableAnchors: the position of each anchored value.
package app.animation2

class AnchorMap(private val positions: Map<Any?, Float>) {

    /** The value's anchor position, or NaN when it has none. */
    fun positionOf(value: Any?): Float = positions[value] ?: Float.NaN

    /** The value whose anchor is nearest to [position], looking only above it ([searchUpwards]) or only below. */
    fun closestAnchor(position: Float, searchUpwards: Boolean): Any? =
        positions.entries
            .filter { if (searchUpwards) it.value >= position else it.value <= position }
            .minByOrNull { kotlin.math.abs(it.value - position) }?.key
}
