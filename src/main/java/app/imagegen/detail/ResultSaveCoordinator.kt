/*
 * Decodes a generated result into a bitmap and starts saving it, then swaps the progress views for
 * the result views on the main thread. With no bitmap, an error toast is shown and the views are
 * swapped without saving. Otherwise a saving toast is shown and the save is launched in a separate
 * background scope.
 */
package app.imagegen.detail

import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.editor.saveBitmap
import com.obverex.photoeditor.apps.R
import com.obverex.photoeditor.apps.data.model.ResultData
import com.obverex.photoeditor.apps.data.model.toBitmap
import com.obverex.photoeditor.apps.ui.fragments.image_generation.ImageGenerationFragment
import app.toast.ToastUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.lang.ref.WeakReference

internal suspend fun ImageGenerationFragment.resultSaveCoordinator(
    activityRef: WeakReference<out FragmentActivity?>,
    resultData: ResultData,
    fragment: ImageGenerationFragment,
    progressText: TextView,
    progressView: View,
    resultView: View,
    resultText: TextView
) {
    val activity = activityRef.get()
    if (activity == null) return

    // Decoding uses the application context rather than the activity itself.
    val resultContext = activity.applicationContext

    val resultBitmap = resultData.toBitmap(resultContext)
    if (resultBitmap == null) {
        withContext(Dispatchers.Main) {
            if (!fragment.isAdded) return@withContext
            ToastUtils.showToast(activity, activity.getString(R.string.error_saving_image))
            progressView.visibility = View.GONE
            progressText.visibility = View.GONE
            resultView.visibility = View.VISIBLE
            resultText.visibility = View.VISIBLE
        }
        return
    }

    withContext(Dispatchers.Main) {
        if (!fragment.isAdded || !fragment.isVisible) return@withContext

        // Read again on Main, since the reference may have been cleared while switching threads.
        val forced = activityRef.get()
        if (forced == null) return@withContext

        progressText.text = "50%"

        val msg = forced.getString(R.string.app_saving_image)
        ToastUtils.showToast(forced, msg)

        // Its own scope means the code below does not wait for saveBitmap, so 100% shows as soon
        // as saving starts.
        CoroutineScope(Dispatchers.Default).launch {
            saveBitmap(forced, resultBitmap)
        }

        progressText.text = "100%"

        progressView.visibility = View.GONE
        progressText.visibility = View.GONE

        resultView.visibility = View.VISIBLE
        resultText.visibility = View.VISIBLE
    }
}
