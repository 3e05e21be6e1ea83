package app.ai.result

import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import com.obverex.photoeditor.apps.R
import com.obverex.photoeditor.apps.data.model.ImageData
import com.obverex.photoeditor.apps.data.model.Resource
import com.obverex.photoeditor.apps.ui.fragments.ai.ImageAIFragment
import app.toast.ToastUtils
import kotlinx.coroutines.CoroutineScope

class ApplyCropResult(val fragment: ImageAIFragment, val uri: Uri?, val croppedBitmap: Bitmap) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The crop button is restored before the result is checked, so it becomes usable again on
        // failure too.
        fragment.binding.appCropConfirmButton.isEnabled = true
        fragment.binding.appCropConfirmButton.text = fragment.getString(R.string.app_crop_confirm)
        fragment.binding.appCropConfirmProgress.visibility = View.GONE
        // A null uri shows a toast only while an activity is attached, and leaves the selected
        // image unchanged.
        if (uri != null) {
            fragment.viewModel.selectedImage.postValue(Resource.Success(ImageData(uri)))
            fragment.isImageUploadShown = false
            // The source bitmap is recycled only once the crop is saved; selectedBitmap is nulled
            // so no recycled reference stays. On failure the crop view keeps it for a retry.
            fragment.selectedBitmap?.recycle()
            fragment.selectedBitmap = null
        } else {
            fragment.activity?.let {
                ToastUtils.show(it, fragment.getString(R.string.app_image_not_found_please_try_again))
            }
        }
        // The cropped copy is recycled here and must not be drawn afterwards.
        croppedBitmap.recycle()
    }
}
