// Stand-in for a merged collector lambda: kind 5 hands each list of rows to the licences fragment.
package C1

import com.mikepenz.aboutlibraries.ui.LibsSupportFragment
import kotlinx.coroutines.flow.FlowCollector

class D_2(val target: Any?, val kind: Int) : FlowCollector<Any?> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        (target as LibsSupportFragment).setItems(value as List<Any>)
    }
}
