package app.state

/** One registration in a StateRegistry. */
class RegistryEntryImpl(private val registry: StateRegistry, private val key: String, private val provider: () -> Any?) {
    fun unregister() {
        registry.providers[key]?.remove(provider)
    }
}
