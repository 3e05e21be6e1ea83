package app.ai.result

import android.app.Activity
import android.content.Context
import com.obverex.photoeditor.apps.data.model.ResultData
import com.obverex.photoeditor.apps.data.model.toBitmap
import app.imagegen.detail.shareResultBitmap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.lang.ref.WeakReference
import kotlin.coroutines.Continuation

/**
 * Converts [data] to a bitmap and shares it from the activity, held weakly; the Home-AI result
 * click launches it as a coroutine block.
 */
class ResultToBitmapTask(
    private val contextRef: WeakReference<Context>,
    private val data: ResultData,
    private val activityRef: WeakReference<out Activity>,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>? = null
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = execute()

    suspend fun execute() {
        val context = contextRef.get() ?: return
        val bitmap = data.toBitmap(context)
        // A null bitmap is dropped silently, with no error shown.
        if (bitmap != null) {
            withContext(Dispatchers.Main) {
                activityRef.get()?.let { shareResultBitmap(WeakReference(it), bitmap) }
            }
        }
    }
}
