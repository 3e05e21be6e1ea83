/*
 * Saves the crop bitmap to a Uri on whatever dispatcher the caller uses. It then switches to Main
 * and runs ApplyCropTask with the possibly null Uri and the same bitmap, which ApplyCropTask
 * recycles once the Uri is applied.
 */
package app.ai.result

import android.content.Context
import android.graphics.Bitmap
import app.data.repository.RemoteJsonBackend
import com.obverex.photoeditor.apps.ui.fragments.ai.HomeAIFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.lang.ref.WeakReference

/**
 * Saves the cropped [bitmap] to a Uri and applies it on the main thread.
 */
class CropBitmapTask(
    private val contextRef: WeakReference<out Context?>,
    private val bitmap: Bitmap,
    private val fragment: HomeAIFragment
) {
    suspend fun execute() {
        // If the context has been collected, execute returns before saving and ApplyCropTask never
        // runs.
        val context = contextRef.get() ?: return
        val uriBitmap =
            RemoteJsonBackend(context).saveBitmapAsUri(bitmap)
        withContext(Dispatchers.Main) {
            ApplyCropTask(fragment, uriBitmap, bitmap).execute()
        }
    }
}
