// Stand-in for the Compose runtime-saveable internals (SaveableStateRegistry, its provider map and entries, the rememberSaveable holder and Saver).
package app.state

/** A value provider registered under a key; [refresh] reads the value to save. */
fun interface ValueHolder {
    fun refresh(): Any?
}

/** A key's registered providers: [b] tells whether any exists, [m] adds one. */
class HolderMap {
    val providers = LinkedHashMap<Any?, MutableList<ValueHolder>>()

    fun b(key: Any?): Boolean = providers[key]?.isNotEmpty() == true

    fun m(key: Any?, value: ValueHolder) {
        providers.getOrPut(key) { mutableListOf() }.add(value)
    }

    fun remove(key: Any?, value: ValueHolder) {
        providers[key]?.remove(value)
    }
}

/** The registry: values restored from a saved state and the providers registered since. */
class MapWrapper(restored: Map<String, Any?>?) {
    val stored: MutableMap<Any?, Any?> = restored?.toMutableMap() ?: mutableMapOf()
    val holders = HolderMap()

    /** Registers [value] under [key]; a key may hold one provider. */
    fun register(key: String, value: ValueHolder): MapWrapperEntry {
        require(!holders.b(key)) { "Key $key was used multiple times " }
        stored.remove(key)
        holders.m(key, value)
        return MapWrapperEntry(this, key, value)
    }

    /** The saved values: each key's current provider value. */
    fun save(): Map<Any?, Any?> = stored + holders.providers.mapValues { (_, list) -> list.lastOrNull()?.refresh() }
}

typealias StateRegistry = MapWrapper

/** One registration; [unregister] removes its provider. */
class MapWrapperEntry(val registry: MapWrapper, val key: Any?, val value: ValueHolder) {
    fun unregister() = registry.holders.remove(key, value)
}

typealias RegistryEntryImpl = MapWrapperEntry

/** Turns a value into what the registry saves. */
fun interface StateSaver {
    fun save(value: Any?): Any?
}

/** A rememberSaveable value: where it is registered, under which key, and how it is saved. */
class StateHolder {
    var registry: StateRegistry? = null
    var key: String? = null
    var saver: StateSaver? = null
    var value: Any? = null
    var inputs: Array<Any?>? = null
    var entry: Any? = null

    fun register() {
        val registry = registry ?: return
        val key = key ?: return
        entry = registry.register(key) { saver?.save(value) ?: value }
    }
}
