package app.ai.result

import android.content.Context
import com.obverex.photoeditor.apps.data.model.ResultData
import com.obverex.photoeditor.apps.data.model.toBitmap
import androidx.fragment.app.FragmentActivity
import app.imagegen.detail.shareResultBitmap
import java.lang.ref.WeakReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun convertResultToBitmapCoroutine(
    weakContext: WeakReference<Context>,
    resultData: ResultData,
    weakActivity: WeakReference<FragmentActivity>
) {
    // A collected context or a null bitmap ends the call silently.
    val context = weakContext.get() ?: return

    val bitmap = resultData.toBitmap(context)

    // The activity is resolved only on the main thread, inside shareResultBitmap, so it is not
    // kept alive during decoding.
    bitmap?.let {
        withContext(Dispatchers.Main) {
            shareResultBitmap(weakActivity, it)
        }
    }
}
