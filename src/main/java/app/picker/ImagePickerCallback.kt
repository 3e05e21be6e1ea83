/*
 * Turns an activity result into one call on the request's callbacks. A success passes either a
 * bitmap or a Uri to onResult, with the other argument null. A missing payload or a cancel passes
 * a localized message to onError instead. Result codes other than OK and CANCELED call neither
 * callback.
 */
package app.picker

import app.actions.PickerRequest
import android.app.Activity
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Parcelable
import android.support.v4.media.session.b_2
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.fragment.app.FragmentActivity
import callbacks.BindingFactory
import com.github.cyvirel.utils.R

// Mode 0 expects a bitmap in the result extras; any other mode expects a Uri in the result data.
class ImagePickerCallback(
    private val request: PickerRequest,
    private val mode: Int
) : ActivityResultCallback<ActivityResult> {

    /**
     * Both branches cast request.activity and request.onError before checking the result code, so
     * a mismatched type throws even on a cancel.
     */
    override fun onActivityResult(result: ActivityResult) {
        when (mode) {
            0 -> {
                val activity = request.activity as FragmentActivity
                val onError = request.onError as BindingFactory
                if (result.resultCode == Activity.RESULT_OK) {
                    // The flag b_2.g is cleared on both OK and CANCELED before any callback runs,
                    // so it is left untouched only for other result codes.
                    b_2.g = false
                    val bitmap = result.data?.extras?.let { extras ->
                        if (Build.VERSION.SDK_INT >= 33) {
                            com.google.android.gms.ads.internal.util.a_2.o(extras) as Bitmap?
                        } else {
                            @Suppress("DEPRECATION") extras.getParcelable<Parcelable>(
                                "data"
                            ) as? Bitmap
                        }
                    }
                    // A null here covers several cases: a null intent, missing extras, or a
                    // non-Bitmap value. All of them are reported as the same error.
                    if (bitmap != null) {
                        @Suppress("UNCHECKED_CAST")
                        (request.onResult as (Uri?, Bitmap?) -> Unit)(null, bitmap)
                    } else {
                        onError(activity.getString(R.string.adh_error_occurred))
                    }
                } else if (result.resultCode == Activity.RESULT_CANCELED) {
                    b_2.g = false
                    onError(activity.getString(R.string.adh_cancel))
                }
            }
            else -> {
                val activity = request.activity as FragmentActivity
                val onError = request.onError as BindingFactory
                if (result.resultCode == Activity.RESULT_OK) {
                    b_2.g = false
                    // Only the intent's data Uri is read and extras are ignored, so a null intent
                    // or a missing Uri becomes the error message.
                    val uri = result.data?.data
                    if (uri != null) {
                        @Suppress("UNCHECKED_CAST")
                        (request.onResult as (Uri?, Bitmap?) -> Unit)(uri, null)
                    } else {
                        onError(activity.getString(R.string.adh_error_occurred))
                    }
                } else if (result.resultCode == Activity.RESULT_CANCELED) {
                    b_2.g = false
                    onError(activity.getString(R.string.adh_cancel))
                }
            }
        }
    }
}
