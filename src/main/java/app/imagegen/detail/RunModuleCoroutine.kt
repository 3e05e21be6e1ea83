/*
 * Runs the fragment's selected module and then hands the returned (started, message) pair to
 * ResultDispatchSuspend on the main dispatcher.
 */
package app.imagegen.detail

import androidx.fragment.app.FragmentActivity
import com.obverex.photoeditor.apps.ui.fragments.image_generation.ImageGenerationFragment
import java.lang.ref.WeakReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun runModuleCoroutine(
    fragment: ImageGenerationFragment,
    activity: FragmentActivity,
    weakRef: WeakReference<FragmentActivity>
) {
    // moduleName must be set; a null name throws here before runModule is called.
    val result = fragment.viewModel.runModule(activity.applicationContext, fragment.moduleName!!)
    withContext(Dispatchers.Main) {
        ResultDispatchSuspend(result, fragment, weakRef, null).invoke(this, null)
    }
}
