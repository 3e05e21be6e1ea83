package app.actions

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.support.v4.media.session.b_2
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.picker.ImagePickerCallback

/**
 * Image picking for a screen through the gallery. The picked image reaches [imagePickResult] as
 * (uri, null); a failed or cancelled pick reaches [isLoading] with its reason. Must be created before the fragment is started (it
 * registers its activity-result launchers).
 */
class PickerRequest(
    val activity: FragmentActivity,
    val fragment: Fragment,
    val isLoading: (String) -> Any? = {},
    val imagePickResult: (Uri?, Bitmap?) -> Any?
) {
    /** What ImagePickerCallback hands a picked image to. */
    val onResult: (Uri?, Bitmap?) -> Unit = { uri, bitmap ->
        imagePickResult(uri, bitmap)
    }

    /** A failed or cancelled pick: the screen's [isLoading] callback gets the reason (the generation screen's selector error). */
    val onError: (Any?) -> Any? = { message ->
        isLoading(message.toString())
    }

    private val galleryLauncher =
        fragment.registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ImagePickerCallback(this, 1))

    /** Opens the gallery for one image. */
    fun pickVisualMedia() {
        b_2.g = true
        galleryLauncher.launch(Intent(Intent.ACTION_PICK).setType("image/*"))
    }

    /** Opens the gallery (the type dialog's choice). */
    fun selectImage() = pickVisualMedia()

    /** The gallery shows its own progress: nothing to show or hide here. */
    fun show() {
    }

    fun hide() {
    }

    /** The instances of [type] that this request holds, as a component container lists them: it holds none. */
    fun setOf(type: Class<*>): Set<Any?> = emptySet()
}
