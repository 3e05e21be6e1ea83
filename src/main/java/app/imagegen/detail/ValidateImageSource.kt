/*
 * Runs the fragment's module through its view model and then, on the main thread, continues with
 * upload when the result's first value is true or with result dispatch otherwise.
 */
package app.imagegen.detail

import androidx.fragment.app.FragmentActivity
import com.obverex.photoeditor.apps.ui.fragments.image_generation.ImageGenerationFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.lang.ref.WeakReference

internal suspend fun ImageGenerationFragment.validateImageSource(
    fragment: ImageGenerationFragment,
    safeCrop: FragmentActivity,
    activity: WeakReference<FragmentActivity>
) {
    // moduleName must be non-null here; a null name throws before the module runs.
    val result = fragment.viewModel.runModule(safeCrop.applicationContext, fragment.moduleName!!)

    // Success goes to upload; otherwise the pair's message is shown as a toast, both on Main.
    if (result.first) {
        withContext(Dispatchers.Main) { UploadImageSuspend(fragment, null).invoke(this, null) }
    } else {
        withContext(Dispatchers.Main) { ResultDispatchSuspend(result, fragment, activity, null).invoke(this, null) }
    }
}
