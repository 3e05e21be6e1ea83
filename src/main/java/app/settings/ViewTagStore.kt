package app.settings

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner
import androidx.savedstate.ViewTreeSavedStateRegistryOwner

/**
 * Makes the activity the lifecycle, view-model and saved-state owner of a view that lives outside
 * its layout (a view an SDK builds).
 */
object ViewTagStore {
    @JvmStatic
    fun attach(view: View, activity: FragmentActivity) {
        ViewTreeLifecycleOwner.set(view, activity)
        ViewTreeViewModelStoreOwner.set(view, activity)
        ViewTreeSavedStateRegistryOwner.set(view, activity)
    }
}
