package snapshots

/**
 * Records which state values each observed scope reads, so a change can be traced back to the
 * scopes to re-run.
 */
class SnapshotObserver {
    val lock = Any()

    var currentScopeMap: ScopeMap? = null

    /** The reads of the scopes of one observer callback. */
    class ScopeMap {
        var currentScope: Any? = null
        var currentToken: Int = 0
        var currentScopeReads: Any? = null
        val scopeReads = HashMap<Any, Any>()
        val readsByValue = HashMap<Any?, MutableSet<Any>>()

        fun recordRead(value: Any?, token: Int, scope: Any, reads: Any?) {
            readsByValue.getOrPut(value) { LinkedHashSet() }.add(scope)
        }
    }
}
