package Db

import android.util.SparseArray

/**
 * The item-adapter library's root adapter: l items in all, k maps each sub-adapter's start offset
 * to it, n holds the extensions.
 */
class d_2 {
    @JvmField
    var l: Int = 0

    @JvmField
    val k: SparseArray<Any> = SparseArray()

    @JvmField
    val n: MutableMap<Any, Any> = LinkedHashMap()
}
