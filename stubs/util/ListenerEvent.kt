// Stand-in for Media3's ListenerSet.Event: an event that is handed to each listener in turn.
package util

interface ListenerEvent {
    fun invoke(listener: Any?)
}
