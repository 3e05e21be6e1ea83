package app.ai.result

import android.content.Context
import com.obverex.photoeditor.apps.data.model.ResultData
import com.obverex.photoeditor.apps.data.model.toBitmap
import com.obverex.photoeditor.apps.ui.fragments.ai.ImageAIFragment
import java.lang.ref.WeakReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun convertResultToBitmapCoroutine(
    weakContext: WeakReference<Context>,
    resultData: ResultData,
    weakFragment: WeakReference<ImageAIFragment>
) {
    // A collected context or a null bitmap ends the call silently.
    val context = weakContext.get() ?: return

    val bitmap = resultData.toBitmap(context)

    // The fragment is resolved only on the main thread, inside applyBitmapToFragment, so it is not
    // kept alive during decoding.
    bitmap?.let {
        withContext(Dispatchers.Main) {
            applyBitmapToFragment(weakFragment, it)
        }
    }
}
