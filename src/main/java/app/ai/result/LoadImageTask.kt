/*
 * Saves the bitmap to a Uri and copies it to a temp file bounded to 1000 by 1000. It wraps that
 * path in ResultData tagged with the AI_HOME module and, on Main, stores it as lastResult before
 * showing it. A null Uri runs HomeAIMissingImageCoroutine, and any exception runs
 * HomeAIMissingImageRetryCoroutine instead.
 */
package app.ai.result

import android.content.Context
import android.graphics.Bitmap
import app.data.repository.RemoteJsonBackend
import com.obverex.photoeditor.apps.R
import com.obverex.photoeditor.apps.data.model.Module
import com.obverex.photoeditor.apps.data.model.ResultData
import com.obverex.photoeditor.apps.ui.fragments.ai.HomeAIFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadImageTask(
    private val context: Context,
    private val bitmap: Bitmap,
    private val fragment: HomeAIFragment,
) {
    suspend fun execute() {
        try {
            val imageHelper = RemoteJsonBackend(context)
            // The return inside run exits execute itself, so no temp file or result is made after
            // the missing-image handler.
            val saveImageUri = imageHelper.saveBitmapAsUri(bitmap) ?: run {
                withContext(Dispatchers.Main) {
                    HomeAIMissingImageCoroutine(fragment).invoke(this)

                }
                return
            }
            val localPath = imageHelper.saveUriToTempFile(saveImageUri, 1000, 1000)

            val data = ResultData(
                localPath, module = Module("AI_HOME", fragment.getString(R.string.home_item_ai_home), "")
            )
            withContext(Dispatchers.Main) {
                // lastResult is set before showResult, so the fragment already holds the data
                // being shown.
                fragment.lastResult = data
                fragment.showResult(data)
            }

        } catch (e: Exception) {

            // The catch wraps every step, including the Main-thread showResult, so a failure
            // anywhere leads to the retry handler.
            withContext(Dispatchers.Main) {
                HomeAIMissingImageRetryCoroutine(fragment).invoke(this)
            }
        }
    }
}
