package app.sparse

import android.util.LongSparseArray

/** Owner of a long-keyed sparse array that b_2.d fills. */
interface SparseArrayOwner {
    val array: LongSparseArray<Any?>
}
