package app.about2

import com.mikepenz.aboutlibraries.ui.LibsSupportFragment

/**
 * Provides the activity's view model store (kind 0) or its default creation extras for libs.
 */
class ActivityViewModelSource(
    val fragment: LibsSupportFragment,
    val kind: Int
) : () -> Any {

    /**
     * requireActivity throws if the fragment is detached, and any kind other than 0 returns
     * creation extras.
     */
    override operator fun invoke(): Any = when (kind) {
        0 -> fragment.requireActivity().viewModelStore
        else -> fragment.requireActivity().defaultViewModelCreationExtras
    }

}
