// Stand-in for the Compose runtime snapshot globals (the global lock, the open-snapshot id set, the apply observers).
package app.ui

object EventBus {
    @JvmField
    val lock = Any()

    /** Ids of the snapshots open now. */
    @JvmStatic
    var set: ImmutableLongSet = ImmutableLongSet.EMPTY

    /** Apply observers, run in order under [lock]. */
    @JvmField
    val handlers: MutableList<(Any?) -> Any?> = mutableListOf()

    /** The observer used when none is given. */
    @JvmField
    var defaultObserver: ((Any?) -> Any?)? = null
}
