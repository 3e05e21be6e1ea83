/*
 * Resolves the weakly held activity and converts data to a bitmap with its application context. On
 * Main, it then passes the bitmap, the same weak reference and the three status views to
 * SaveImageTask. A collected activity or a null bitmap makes execute return silently, so the
 * status views keep their current state.
 */
package app.ai.result

import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.obverex.photoeditor.apps.data.model.ResultData
import com.obverex.photoeditor.apps.data.model.toBitmap
import com.obverex.photoeditor.apps.ui.fragments.ai.HomeAIFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.lang.ref.WeakReference

/**
 * PrepareSaveTask converts [data] into a Bitmap and then delegates the actual saving
 * operation to [SaveImageTask].
 */

class PrepareSaveTask(
    private val contextRef: WeakReference<FragmentActivity>,
    private val data: ResultData,
    private val fragment: HomeAIFragment,
    private val loadingView: View,
    private val doneView: View,
    private val statusText: TextView,
) {
    suspend fun execute() {
        val act = contextRef.get() ?: return
        // The application context is used for decoding, so the conversion does not rely on the
        // activity beyond this call.
        val bitmap = data.toBitmap(act.applicationContext) ?: return
        withContext(Dispatchers.Main) {
            SaveImageTask(fragment, contextRef, bitmap, loadingView, doneView, statusText).execute()
        }
    }
}
