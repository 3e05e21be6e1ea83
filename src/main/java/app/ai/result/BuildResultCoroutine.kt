/*
 * Packages a bitmap as a ResultData. The bitmap is saved to a Uri, copied to a temp file and given
 * a Module named from the fragment's aiMenu, then applied on the main thread. Any exception
 * instead sends the UI back to image selection.
 */
package app.ai.result

import android.content.Context
import android.graphics.Bitmap
import app.data.repository.RemoteJsonBackend
import com.obverex.photoeditor.apps.data.model.Module
import com.obverex.photoeditor.apps.data.model.ResultData
import com.obverex.photoeditor.apps.ui.fragments.ai.ImageAIFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun buildResultCoroutine(
    fragment: ImageAIFragment,
    context: Context,
    bitmap: Bitmap
) {
    try {
        val backend = RemoteJsonBackend(context)
        val uri = backend.saveBitmapAsUri(bitmap)

        // A null Uri leaves resultData null, which applyResultCoroutine treats as a failure by
        // resetting isGenerationStarted and showing a toast.
        val resultData = uri?.let {
            val file = backend.saveUriToTempFile(it, 1000, 1000)

            ResultData(
                file = file,
                module = Module(
                    moduleName = fragment.aiMenu.name,
                    title = fragment.aiMenu.getName(context),
                    description = ""
                )
            )
        }

        withContext(Dispatchers.Main) {
            applyResultCoroutine(resultData, fragment)
        }

    } catch (e: Exception) {
        withContext(Dispatchers.Main) {
            showSelectImageErrorCoroutine(fragment)
        }
    }
}
