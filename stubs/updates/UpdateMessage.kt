// Stand-in for DataStore's Message.Update: the transform to run and the ack that answers the caller.
package updates

import kotlinx.coroutines.CompletableDeferred

class UpdateMessage<T>(@JvmField val transform: suspend (T) -> T, @JvmField val ack: MessageAck<T> = MessageAck())

/** The caller's answer: completed with the new value, or failed with a cause. */
class MessageAck<T>(@JvmField val deferred: CompletableDeferred<T> = CompletableDeferred()) {
    fun complete(value: T) = deferred.complete(value)

    fun fail(cause: Throwable) = deferred.completeExceptionally(cause)
}
