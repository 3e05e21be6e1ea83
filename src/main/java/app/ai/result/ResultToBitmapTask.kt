package app.ai.result

import android.content.Context
import com.obverex.photoeditor.apps.data.model.ResultData
import com.obverex.photoeditor.apps.data.model.toBitmap
import app.imagegen.detail.shareResultBitmap
import com.obverex.photoeditor.apps.ui.fragments.ai.HomeAIFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.lang.ref.WeakReference

/**
 * Converts [data] to a bitmap and shares it from the fragment's activity, held weakly.
 */
class ResultToBitmapTask(
    private val contextRef: WeakReference<Context>,
    private val data: ResultData,
    private val fragmentRef: WeakReference<HomeAIFragment>
) {
    suspend fun execute() {
        val context = contextRef.get() ?: return
        val bitmap = data.toBitmap(context)
        // A null bitmap is dropped silently, with no error shown.
        if (bitmap != null) {
            withContext(Dispatchers.Main) {
                fragmentRef.get()?.activity?.let { shareResultBitmap(WeakReference(it), bitmap) }
            }
        }
    }
}
