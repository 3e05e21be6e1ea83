package app.about2

import androidx.lifecycle.N_2
import com.mikepenz.aboutlibraries.ui.LibsSupportFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Runs the libs state collector bound to the fragment's view lifecycle.
 */
suspend fun launchLibsLifecycle(fragment: LibsSupportFragment) {
    // viewLifecycleOwner throws when the fragment has no view, so call this only after its view
    // exists.
    val owner = fragment.viewLifecycleOwner
    val block: suspend CoroutineScope.() -> Unit = { launchLibsState(fragment) }
    val lifecycle = owner.lifecycle
    withContext(Dispatchers.Main.immediate, N_2(lifecycle, block, null))
}
