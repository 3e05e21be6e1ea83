/*
 * Runs on the main thread once the crop has been saved, and restores the confirm button before
 * branching on the saved Uri. With a Uri, it records it on the fragment, shows the matching
 * container and loads the image from that Uri. It then recycles both the fragment's current bitmap
 * and the crop bitmap, hides the crop view and moves to step 1. A null Uri only shows a toast.
 * CropBitmapTask is the caller and wraps this call in Dispatchers.Main.
 */
package app.ai.result

import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import app.util2.AppUtils as MemoryLogger
import app.core.BarsUtils as ImageLoader
import app.toast.ToastUtils
import com.obverex.photoeditor.apps.R
import com.obverex.photoeditor.apps.ui.fragments.ai.HomeAIFragment

/**
 * Shows the cropped image saved at [uri] and releases the crop bitmaps.
 */
class ApplyCropTask(
    private val fragment: HomeAIFragment,
    private val uri: Uri?,
    private val bitmap: Bitmap
) {
    suspend fun execute() {
        // The !! throws if the fragment's binding is null, so the fragment's view must still exist
        // when this runs.
        val binding = fragment.binding!!

        // The button and progress reset come before the branch, so the crop button is usable again
        // even when saving produced no Uri.
        binding.appCropConfirmButton.isEnabled = true
        binding.appCropConfirmButton.text = fragment.getString(R.string.app_crop_confirm)
        binding.appCropConfirmProgress.visibility = View.GONE

        if (uri != null) {
            fragment.apply {
                this.imageUri = uri
                this.hasImage = true
            }

            // The two containers are complementary. hasImage was just set true, so currentStep
            // alone decides: with step 0 the image is hidden and the add-photo text shown, and
            // with step 1 it is the reverse.
            binding.imageContainer.visibility =
                if (fragment.currentStep == 1 && fragment.hasImage) View.VISIBLE else View.GONE
            binding.addPhotoTextContainer.visibility =
                if (fragment.currentStep != 1 || !fragment.hasImage) View.VISIBLE else View.GONE
            MemoryLogger.logMemoryUsage("HomeAIFragment")

            // Update cropped image and move to step 1

            fragment.context?.let {
                ImageLoader.loadImage(it, binding.image, uri)
            }

            // The image view is loaded from uri, not from these bitmaps, so both can be freed
            // here.
            fragment.currentBitmap?.recycle()
            fragment.currentBitmap = null

            bitmap.recycle()

            fragment.logScreenEvent("resultcrop")
            fragment.setCropVisible(false)
            fragment.setStep(1)
            fragment.updateStepUi()
        } else {
            fragment.activity?.let {
                ToastUtils.showToast(
                    it, fragment.getString(R.string.app_image_not_found_please_try_again)
                )
            }
        }
    }
}
