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
    // moduleName must be set before this call; !! throws otherwise.
    val result = fragment.viewModel.runModule(safeCrop.applicationContext, fragment.moduleName!!)

    // Success goes to upload; otherwise the whole pair is passed to LambdaCallback, both on Main.
    if (result.first) {
        withContext(Dispatchers.Main) { UploadImageSuspend(fragment) }
    } else {
        withContext(Dispatchers.Main) { LambdaCallback(activity, result) }
    }
}
