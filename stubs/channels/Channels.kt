// Stand-in for kotlinx.coroutines channel internals that DataStore's actor and WorkManager's constraint flows use:
// a message queue that can be closed and polled, and an outbox that delivers to a channel. Both hand on to a real Channel.
package channels

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ChannelResult

/** An unlimited message queue. */
class MessageChannel(@JvmField val channel: Channel<Any?> = Channel(Channel.UNLIMITED)) {
    /** Closes the queue with the cause; with [cancel] the messages still queued are dropped. */
    fun closeWith(cancel: Boolean, cause: Throwable?) {
        if (cancel) channel.cancel(cause?.let { java.util.concurrent.CancellationException(it.message).apply { initCause(it) } })
        else channel.close(cause)
    }

    fun pollResult(): ChannelResult<Any?> = channel.tryReceive()
}

object ChannelResults {
    /** The value a poll received, or null when it received none. */
    @JvmStatic
    fun valueOrNull(result: ChannelResult<Any?>): Any? = result.getOrNull()
}

/** Where status updates go. */
interface Outbox

class OutboxChannel(@JvmField val channel: Channel<Any?> = Channel(Channel.UNLIMITED)) : Outbox {
    fun deliver(value: Any?) {
        channel.trySend(value)
    }
}
