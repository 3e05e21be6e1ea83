package app.about2

import C1.D_2
import app.about.LibrariesViewModel
import com.mikepenz.aboutlibraries.ui.LibsSupportFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn

/**
 * Collects/handles state for libs.
 */
suspend fun collectLibsState(fragment: LibsSupportFragment) {
    (fragment.c.value as LibrariesViewModel)
        .f
        .flowOn(Dispatchers.Main)
        .collect(D_2(fragment, 5))
}
