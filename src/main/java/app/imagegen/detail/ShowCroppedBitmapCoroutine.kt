/*
 * Shows the decoded image for cropping. When decoding gave null or the host is finishing, it sets
 * an error message and returns the screen to image selection.
 */
package app.imagegen.detail

import android.graphics.Bitmap
import app.ext.isFinishing
import com.obverex.photoeditor.apps.R
import com.obverex.photoeditor.apps.ui.fragments.image_generation.ImageGenerationFragment
import kotlin.jvm.internal.Ref

fun showCroppedBitmapCoroutine(bitmap: Ref.ObjectRef<Bitmap?>, fragment: ImageGenerationFragment) {
    val croppedBitmap = bitmap.element
    if (croppedBitmap == null || fragment.isFinishing) {
        fragment.viewModel.setError(fragment.getString(R.string.app_image_not_found_please_try_again))
        fragment.setScreenState(ImageGenerationStep.SELECT_IMAGE)
    } else {
        fragment.showCropImage(croppedBitmap)
    }
}
