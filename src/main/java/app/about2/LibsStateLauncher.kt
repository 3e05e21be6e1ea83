package app.about2

import com.mikepenz.aboutlibraries.ui.LibsSupportFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Collects the libs state on the main dispatcher.
 */
suspend fun launchLibsState(fragment: LibsSupportFragment) {
    // Suspends until collection ends, and the collection starts on the main dispatcher.
    withContext(Dispatchers.Main) { collectLibsState(fragment) }
}
