// Stand-in for the Compose foundation lazy-layout item provider built from interval content.
package androidx.compose.foundation.lazy.layout

class D_2(val intervals: Any, val keyIndexMap: Any) {
    /** The nodes registered with this provider (added and removed by effects). */
    @JvmField
    val c: MutableCollection<Any?> = ArrayList()
}
