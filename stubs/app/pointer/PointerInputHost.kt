// Stand-in for Compose's PointerInputScope: the pointer events that the hosting view dispatches, read in order by
// awaitPointerEventScope blocks.
package app.pointer

import kotlinx.coroutines.channels.Channel

class PointerInputHost {
    private val events = Channel<PointerEvent>(Channel.UNLIMITED)

    /** Hands one input event to the waiting gesture code. */
    fun dispatch(event: PointerEvent) {
        events.trySend(event)
    }

    suspend fun <R> awaitPointerEventScope(block: suspend PointerScope.() -> R): R = PointerScope(events).block()
}

/** Stand-in for Compose's AwaitPointerEventScope. */
class PointerScope(private val events: Channel<PointerEvent>) {
    suspend fun awaitPointerEvent(pass: PointerPass = PointerPass.Main): PointerEvent = events.receive()
}
