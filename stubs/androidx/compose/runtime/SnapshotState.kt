// Stand-in for Compose runtime state holders (State, MutableState, SnapshotMutableState, mutableStateOf) under the names the merged code uses.
package androidx.compose.runtime

/** A read-only state (Compose State). */
interface X0_2 {
    val value: Any?
}

/** A writable state (Compose MutableState). */
interface e0_2 : X0_2 {
    override var value: Any?
}

/** A snapshot-backed writable state (Compose SnapshotMutableState). */
interface S0_2 : e0_2

/** mutableStateOf. */
object z_2 {
    @JvmStatic
    fun v(value: Any?): e0_2 = object : S0_2 {
        @Volatile
        override var value: Any? = value
    }

    /** updateChangedFlags: the change flags that a restarted composable passes on (taken as they are here). */
    @JvmStatic
    fun C(flags: Int): Int = flags
}
