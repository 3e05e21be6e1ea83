/*
 * Decodes the ResultData into a bitmap with the activity's application context. On the main thread
 * it then passes the bitmap and the result views to showSavingStateCoroutine, which starts the
 * save and swaps the placeholder for the result layout. If the activity is gone or decoding yields
 * null, it returns without touching the UI.
 */
package app.ai.result

import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.obverex.photoeditor.apps.data.model.ResultData
import com.obverex.photoeditor.apps.data.model.toBitmap
import com.obverex.photoeditor.apps.ui.fragments.ai.ImageAIFragment
import java.lang.ref.WeakReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun prepareSaveCoroutine(
    weakActivity: WeakReference<out FragmentActivity?>,
    resultData: ResultData,
    fragment: ImageAIFragment,
    layoutResultPlaceHolder: View,
    layoutResult: View,
    textStatusSave: TextView
) {
    val activity = weakActivity.get() ?: return
    val context = activity.applicationContext
    val bitmap = resultData.toBitmap(context)

    bitmap?.let {
        withContext(Dispatchers.Main) {
            showSavingStateCoroutine(
                fragment,
                weakActivity,
                it,
                layoutResultPlaceHolder,
                layoutResult,
                textStatusSave
            )
        }
    }
}
