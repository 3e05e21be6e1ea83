package app.state

/** A remembered value saved under [key] in [registry] through [saver]. */
class StateHolder {
    var registry: StateRegistry? = null
    var saver: StateSaver? = null
    var key: String? = null
    var value: Any? = null
    var inputs: Array<Any?>? = null
    var entry: Any? = null

    fun register() {
        val registry = registry ?: return
        val key = key ?: return
        entry = registry.register(key) { saver?.save(value) }
    }
}
