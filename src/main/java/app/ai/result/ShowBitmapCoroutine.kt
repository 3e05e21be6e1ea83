/*
 * Shows the bitmap in the fragment when it exists and the fragment is still attached. Otherwise it
 * posts the not-found message as an error on the view model.
 */
package app.ai.result

import android.graphics.Bitmap
import com.obverex.photoeditor.apps.R
import com.obverex.photoeditor.apps.ui.fragments.ai.ImageAIFragment

suspend fun showBitmapCoroutine(
    bitmap: Bitmap?,
    fragment: ImageAIFragment
) {
    if (bitmap != null && !fragment.isDetached) {
        fragment.onImageLoaded(bitmap)
    } else {
        fragment.viewModel.postError(
            fragment.getString(R.string.app_image_not_found_please_try_again)
        )
    }
}
