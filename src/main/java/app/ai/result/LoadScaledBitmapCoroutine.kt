/*
 * Decodes a scaled bitmap from a Uri and hands it to showBitmapCoroutine on the main thread, which
 * shows it or posts an error. Nothing happens if the context has already been collected.
 */
package app.ai.result

import android.content.Context
import android.net.Uri
import app.data.repository.RemoteJsonBackend
import com.obverex.photoeditor.apps.ui.fragments.ai.ImageAIFragment
import java.lang.ref.WeakReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loadScaledBitmapCoroutine(
    weakContext: WeakReference<Context>,
    uri: Uri,
    fragment: ImageAIFragment
) {
    val context = weakContext.get() ?: return

    val bitmap = RemoteJsonBackend(context)
        .decodeScaledBitmap(uri, 512, 512)

    withContext(Dispatchers.Main) {
        showBitmapCoroutine(bitmap, fragment)
    }
}
