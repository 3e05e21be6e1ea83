package app.adjust

/** The ad-id callbacks of adevents.ConsentListeners, under the name AdjustAdIdListener reads. */
object AdIdObservers {
    @JvmStatic
    val observers: MutableList<(Any?) -> Any?>
        get() = adevents.ConsentListeners.listeners
}
