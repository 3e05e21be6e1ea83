package runtime

/** The transport runtime's provider graph, filled by RemoteJsonBackend.buildComponent. */
class RuntimeComponent {
    var executorProvider: Any? = null
    var contextProvider: Any? = null
    var registryProvider: Any? = null
    var storeNameProvider: Any? = null
    var eventStoreProvider: Any? = null
    var runtimeProvider: Any? = null
}
