package S5

import B7.AdEvent

/** Where ad-flow events go: the listener that the app sets, if any. */
object AdEvents {
    var listener: ((AdEvent) -> Unit)? = null
}
