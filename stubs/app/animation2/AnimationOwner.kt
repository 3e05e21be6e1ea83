// Stand-in for Compose foundation's AnchoredDragScope: moves the dragged content to a position.
package app.animation2

interface AnimationOwner {
    fun dragTo(position: Float, velocity: Float)
}
