// Stand-in for Compose animation internals: a float state cell, an animated value, and the transition item tracker.
package motion

import androidx.compose.runtime.z_2

/** A float state: current() reads it, update() writes it. */
class FloatCell(private var value: Float = 0f) {
    fun current(): Float = value

    fun update(value: Float) {
        this.value = value
    }
}

/** An animated value: value() is its current value. */
class AnimatedValue(private var current: Any?) {
    fun value(): Any? = current

    fun snapTo(value: Any?) {
        current = value
    }
}

/** One item that a tracker follows. */
class TrackedItem(@JvmField val key: Any?)

/** The tracked items, in the order they were inserted. */
class TrackedItems {
    val list = ArrayList<TrackedItem>()

    fun insert(item: TrackedItem) {
        list.add(item)
    }

    fun remove(item: TrackedItem) {
        list.remove(item)
    }
}

/** A tracker of items and whether it is active (a Compose mutable state). */
class TrackerState {
    @JvmField
    val items = TrackedItems()
    @JvmField
    val activeState: Any = z_2.v(false)
}
