package deferred

/** Told when a deferred value became available. */
interface ProviderHandler {
    fun onAvailable(p0: ValueProvider)
}

/** Gives a value that may be created on demand. */
fun interface ValueProvider {
    fun get(): Any?
}
