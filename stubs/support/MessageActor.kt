// Stand-in for DataStore's SimpleActor (its message queue) and for the pointer-interop filter's dispatch holder.
package support

import channels.MessageChannel
import pointer.DispatchState

class MessageActor<T>(@JvmField val messageQueue: Any = MessageChannel())

/** Whether the current gesture is dispatched to the view. */
class DispatchHolder {
    @JvmField
    var state: DispatchState = DispatchState.Unknown
}
