// Stand-in for the media library's TsExtractor: the state that its PAT reader updates.
package ts

import android.util.SparseArray

class TsExtractor(@JvmField val mode: Int = 1) {
    @JvmField val payloadReaders = SparseArray<Any?>()
    @JvmField var remainingPmts = 0
}
