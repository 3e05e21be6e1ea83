package app.actions

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.support.v4.media.session.b_2
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.picker.ImagePickerCallback
import app.toast.ToastUtils

/**
 * Image picking for a screen through the gallery. The picked image reaches [imagePickResult] as
 * (uri, null); [isLoading] is told while the pick runs. Must be created before the fragment is started (it
 * registers its activity-result launchers).
 */
class PickerRequest(
    val activity: FragmentActivity,
    val fragment: Fragment,
    val isLoading: (Boolean) -> Any? = {},
    val imagePickResult: (Uri?, Bitmap?) -> Any?
) {
    /** What ImagePickerCallback hands a picked image to: the loading ends, then the screen gets it. */
    val onResult: (Uri?, Bitmap?) -> Unit = { uri, bitmap ->
        isLoading(false)
        imagePickResult(uri, bitmap)
    }

    /** A failed or cancelled pick: the loading ends and the reason is shown. */
    val onError: (Any?) -> Any? = { message ->
        isLoading(false)
        ToastUtils.show(activity, message.toString())
    }

    private val galleryLauncher =
        fragment.registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ImagePickerCallback(this, 1))

    /** Opens the gallery for one image. */
    fun pickVisualMedia() {
        b_2.g = true
        isLoading(true)
        galleryLauncher.launch(Intent(Intent.ACTION_PICK).setType("image/*"))
    }

    /** Opens the gallery (the type dialog's choice). */
    fun selectImage() = pickVisualMedia()

    fun show() {
        isLoading(true)
    }

    fun hide() {
        isLoading(false)
    }

    /** The instances of [type] that this request holds, as a component container lists them: it holds none. */
    fun setOf(type: Class<*>): Set<Any?> = emptySet()
}
