/*
 * Runs on Main after decoding and hides the processing layout first. It then either opens the crop
 * view with the bitmap or restores the add-photo controls with a toast.
 */
package app.ai.result

import android.graphics.Bitmap
import android.support.v4.media.session.b_2
import android.view.View
import app.toast.ToastUtils
import com.obverex.photoeditor.apps.R
import com.obverex.photoeditor.apps.ui.fragments.ai.HomeAIFragment

class ShowResultTask(
    private val fragment: HomeAIFragment, private val bitmap: Bitmap?
) {


    suspend fun execute() {
        fragment.binding!!.processingLayout.visibility = View.GONE
        // Cropping needs both a non-null bitmap and b_2.h(fragment) returning false; any other
        // case falls through to the else branch.
        if (bitmap != null && !b_2.h(fragment)) {
            fragment.showCropImage(bitmap)
        } else {
            fragment.binding!!.appAddPhoto.visibility = View.VISIBLE
            fragment.binding!!.button.visibility = View.VISIBLE
            fragment.activity?.let {
                ToastUtils.showToast(
                    it, fragment.getString(R.string.app_image_not_found_please_try_again)
                )
            }
        }

    }
}
