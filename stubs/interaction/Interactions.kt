// Stand-in for Compose foundation's interaction source: the interactions in progress, and release() ending one.
package interaction

class TrackedInteraction

class InteractionTracker {
    val active = ArrayList<TrackedInteraction>()

    fun start(interaction: TrackedInteraction) {
        active.add(interaction)
    }

    fun release(interaction: TrackedInteraction) {
        active.remove(interaction)
    }
}
