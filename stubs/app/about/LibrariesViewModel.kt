// Stand-in for AboutLibraries' LibsViewModel: the licences list's rows as a flow (a loading row, then the libraries).
package app.about

import android.content.Context
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import libs.LibsBuilder
import libsui.LibsActivityConfig

class LibrariesViewModel(
    val context: Context,
    val config: LibsActivityConfig,
    val libsBuilder: LibsBuilder,
) : ViewModel() {
    val title: String? = config.title
    val description: String? = null

    /** The rows to show. */
    val f: Flow<List<Any>> = flow { LibrariesFlowCollector(this@LibrariesViewModel).collect(this) }
}
