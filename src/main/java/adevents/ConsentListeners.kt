package adevents

/** Callbacks ((Any?) -> Any?) that receive the Adjust ad id once Adjust reads it. */
object ConsentListeners {
    @JvmStatic
    val listeners: MutableList<(Any?) -> Any?> = java.util.concurrent.CopyOnWriteArrayList()
}
