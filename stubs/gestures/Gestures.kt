// Stand-in for Compose foundation's draggable internals: orientation, drag and velocity events, the drag nodes and a
// gesture request.
package gestures

import kotlinx.coroutines.channels.Channel

enum class Axis { Vertical, Horizontal }

/** A drag step: its packed float delta. */
class DragEvent(@JvmField val delta: Long)

/** The drag has stopped with this packed velocity. */
class VelocityEvent(@JvmField val velocity: Long)

/** A queue of drag events; offer() never suspends. */
class EventQueue(@JvmField val channel: Channel<Any?> = Channel(Channel.UNLIMITED)) {
    fun offer(event: Any?): Boolean = channel.trySend(event).isSuccess
}

/** A pointer-input drag node: its composition locals and, while dragging, its event queue. */
class DragNode {
    @JvmField
    var events: EventQueue? = null
    @JvmField
    val locals: MutableMap<Any, Any?> = HashMap()
}

/** A draggable node and the axis it drags along. */
class DraggableNode(@JvmField val orientation: Axis)

/** A request that waits for a gesture. */
class GestureRequest
