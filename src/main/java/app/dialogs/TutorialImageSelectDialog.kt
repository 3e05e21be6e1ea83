/*
 * Shows a tutorial dialog that contrasts a good and a bad example photo, with captions and images
 * chosen by tutorial type. onCreate logs an analytics event, sets the title and captions, and
 * decodes both images at reduced size into the bound ImageViews. It also wires the back and start
 * buttons. onStop recycles the two decoded bitmaps and clears the fields that hold them.
 */
package app.dialogs

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.util.Log
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import com.obverex.photoeditor.apps.R
import com.obverex.photoeditor.apps.databinding.DialogTutorialImageSelectBinding
import com.facebook.internal.x_2
import com.github.cyvirel.base.dialog.CommonDialog
import app.analytics.Analytics
import app.ui.systembars.IconType
import app.util2.AppUtils
import kotlin.math.max

class TutorialImageSelectDialog(
    private val activity: FragmentActivity,
    private val tutorialType: TutorialType,
    private val title: String,
    @JvmField val callback: () -> Unit
) : CommonDialog<DialogTutorialImageSelectBinding>(activity, DialogTutorialImageSelectBinding::inflate){

    /**
     * Kept only so onStop can recycle what was decoded. Each field is null when loading failed or
     * after onStop.
     */
    private var goodBitmap: Bitmap? = null
    private var badBitmap: Bitmap? = null

    private fun loadTutorialImage(resId: Int, imageView: ImageView): Bitmap? {
        return try {
            val resources = activity.resources
            // This first decode only fills outWidth and outHeight, so the sample size can be
            // chosen without allocating the full image.
            val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
            BitmapFactory.decodeResource(resources, resId, options)
            options.inSampleSize = calculateInSampleSize(options)
            options.inJustDecodeBounds = false
            // RGB_565 uses 2 bytes per pixel instead of the 4 of ARGB_8888, and gives up
            // transparency.
            options.inPreferredConfig = Bitmap.Config.RGB_565
            options.inDither = true
            val bitmap = BitmapFactory.decodeResource(resources, resId, options)
            // The bitmap goes into the view only when decoding succeeded. It is returned either
            // way so the caller can keep it for recycling.
            bitmap?.also { imageView.setImageBitmap(it) }
        } catch (e: OutOfMemoryError) {
            Log.e("TutorialImageSelectDialog", "OOM while loading tutorial image", e)
            null
        } catch (e: Exception) {
            Log.e("TutorialImageSelectDialog", "Error loading tutorial image", e)
            null
        }
    }

    companion object {
        /**
         * Doubles the factor while both halved dimensions, divided by it, stay at least 720. For a
         * 3000x2000 image the halves are 1500x1000: at 1 both pass, so the factor becomes 2. At 2,
         * 1000/2 = 500 < 720, so the image decodes at about 1500x1000. Images no larger than 720
         * on either side keep a factor of 1.
         */
        private fun calculateInSampleSize(options: BitmapFactory.Options): Int {
            val (height, width) = options.run { outHeight to outWidth }
            var inSampleSize = 1
            val reqWidth = 720
            val reqHeight = 720

            if (height > reqHeight || width > reqWidth) {

                val halfHeight: Int = height / 2
                val halfWidth: Int = width / 2

                while (halfHeight / inSampleSize >= reqHeight && halfWidth / inSampleSize >= reqWidth) {
                    inSampleSize *= 2
                }
            }
            return max(1, inSampleSize)
        }
    }

    override val statusBarIconType: IconType
        get() = IconType.DARK

    override val navigationBarIconType: IconType
        get() = IconType.DARK

    override val isHideSystemBars: Boolean
        get() = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Analytics.logEvent(activity, "tutorial_image_select_dialog_seen")
        binding.toolbarTitle.text = title
        // Any type other than HOME gets the face captions and images.
        if (tutorialType == TutorialType.HOME) {
            binding.goodText.setText(R.string.clear_room_details)
            binding.badText.setText(R.string.dark_rooms_tilted_camera)
            goodBitmap = loadTutorialImage(R.drawable.tutorial_green_image_home, binding.goodImage)
            badBitmap = loadTutorialImage(R.drawable.tutorial_red_image_home, binding.badImage)
        } else {
            binding.goodText.setText(R.string.your_face_only)
            binding.badText.setText(R.string.group_shots_mask_face_coverings)
            goodBitmap = loadTutorialImage(R.drawable.tutorial_green_image, binding.goodImage)
            badBitmap = loadTutorialImage(R.drawable.tutorial_red_image, binding.badImage)
        }

        x_2.b0(binding.toolbarBack, {
            onBackPressedDispatcher.onBackPressed()
        }, null)

        // The callback runs before dismiss, so it executes while the dialog is still showing.
        x_2.b0(binding.startButton, {
            callback.invoke()
            dismiss()
        }, null)
    }

    override fun onStop() {
        super.onStop()
        AppUtils.recycleBitmap(goodBitmap, "TutorialImageSelectDialog_good")
        AppUtils.recycleBitmap(badBitmap, "TutorialImageSelectDialog_bad")
        // Clearing the fields stops a later onStop from recycling the same bitmaps again.
        goodBitmap = null
        badBitmap = null
    }
}
