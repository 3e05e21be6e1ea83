/*
 * Restores the crop-confirm button after a save attempt and routes the outcome. A Uri is posted as
 * a success resource and ends cropping, while null shows a retry toast.
 */
package app.imagegen.detail

import android.net.Uri
import androidx.core.view.isVisible
import app.toast.ToastUtils
import com.obverex.photoeditor.apps.R
import com.obverex.photoeditor.apps.data.model.ImageData
import com.obverex.photoeditor.apps.data.model.Resource
import com.obverex.photoeditor.apps.ui.fragments.image_generation.ImageGenerationFragment

fun cropConfirmCoroutine(fragment: ImageGenerationFragment, uri: Uri?) {
    val binding = fragment.binding
    binding.appCropConfirmButton.isEnabled = true
    binding.appCropConfirmButton.text = fragment.getString(R.string.app_crop_confirm)
    binding.appCropConfirmProgress.isVisible = false
    if (uri != null) {
        fragment.viewModel.errorData.postValue(Resource.Success<Any>(ImageData(uri)))
        fragment.isCropping = false
    } else {
        // On failure isCropping is left as it was, and the toast is skipped when no activity is
        // attached.
        fragment.activity?.let { activity ->
            val message = fragment.getString(R.string.app_image_not_found_please_try_again)
            ToastUtils.showToast(activity, message)
        }
    }
}
