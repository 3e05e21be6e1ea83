package app.state

/** Saved-value providers by key; each registration can be undone through its entry. */
class StateRegistry {
    val providers = LinkedHashMap<String, MutableList<() -> Any?>>()

    fun register(key: String, provider: () -> Any?): RegistryEntryImpl {
        providers.getOrPut(key) { mutableListOf() }.add(provider)
        return RegistryEntryImpl(this, key, provider)
    }
}
