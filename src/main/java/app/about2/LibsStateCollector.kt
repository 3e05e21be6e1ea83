package app.about2

import C1.D_2
import Cb.e_2
import com.mikepenz.aboutlibraries.ui.LibsSupportFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn

/**
 * Collects/handles state for libs.
 */
suspend fun collectLibsState(fragment: LibsSupportFragment) {
    (fragment.c.value as e_2)
        .f
        .flowOn(Dispatchers.Main)
        .collect(D_2(fragment, 5))
}
