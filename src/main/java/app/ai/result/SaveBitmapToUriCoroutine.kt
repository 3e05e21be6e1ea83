/*
 * Saves a bitmap through RemoteJsonBackend to get a Uri, which may be null. On the main thread it
 * passes the fragment, that Uri and the bitmap to an ApplyCropResult invoked with the current
 * coroutine scope. It does nothing if the context was collected.
 */
package app.ai.result

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import app.data.repository.RemoteJsonBackend
import com.obverex.photoeditor.apps.ui.fragments.ai.ImageAIFragment
import java.lang.ref.WeakReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun saveBitmapToUriCoroutine(
    weakContext: WeakReference<out Context?>,
    bitmap: Bitmap,
    fragment: ImageAIFragment
) {
    val context = weakContext.get() ?: return

    val uri = RemoteJsonBackend(context).saveBitmapAsUri(bitmap)

    withContext(Dispatchers.Main) {
        ApplyCropResult(fragment, uri, bitmap)(this)
    }
}
