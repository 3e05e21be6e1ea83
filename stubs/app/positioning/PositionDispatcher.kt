// Stand-in for the Compose on-positioned callback dispatcher.
package app.positioning

class PositionDispatcher(val callbacks: MutableList<() -> Unit> = mutableListOf()) {
    var pendingDispatch: Any? = null

    fun dispatch() {
        callbacks.toList().forEach { it() }
    }
}
