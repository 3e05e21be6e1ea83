/*
 * Starts saving a bitmap and switches the result screen to its saved state. A toast announces the
 * save, saveBitmap runs on the Default dispatcher, and the placeholder is hidden while the result
 * layout and save status text are shown.
 */
package app.ai.result

import android.graphics.Bitmap
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.editor.saveBitmap
import app.util2.ToastUtils
import com.obverex.photoeditor.apps.R
import com.obverex.photoeditor.apps.ui.fragments.ai.ImageAIFragment
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

suspend fun showSavingStateCoroutine(
    fragment: ImageAIFragment,
    weakActivity: WeakReference<out FragmentActivity?>,
    bitmap: Bitmap,
    layoutResultPlaceHolder: View,
    layoutResult: View,
    textStatusSave: TextView
) {
    // Returns before any toast or save if the fragment is not added or not visible.
    if (!fragment.isAdded || !fragment.isVisible) {
        return
    }

    val activity = weakActivity.get() ?: return

    ToastUtils.showToast(activity, activity.getString(R.string.app_saving_image))

    // The save is launched in a new scope and not awaited, so the views below change at once,
    // before saving finishes.
    CoroutineScope(Dispatchers.Default).launch {
        saveBitmap(activity, bitmap)
    }

    layoutResultPlaceHolder.visibility = View.GONE
    layoutResult.visibility = View.VISIBLE
    textStatusSave.visibility = View.VISIBLE
}
