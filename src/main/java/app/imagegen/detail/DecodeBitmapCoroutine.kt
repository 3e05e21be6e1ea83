/*
 * Decodes the chosen image at shrinking target sizes until one works, then passes the result,
 * which may be null, to the cropped-image display on the main thread.
 */
package app.imagegen.detail

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.util.Log
import app.data.repository.RemoteJsonBackend
import com.obverex.photoeditor.apps.ui.fragments.image_generation.ImageGenerationFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.lang.ref.WeakReference
import kotlin.jvm.internal.Ref

suspend fun decodeBitmapCoroutine(
    contextRef: WeakReference<Context>,
    uri: Uri,
    fragment: ImageGenerationFragment
) {
    val ctx = contextRef.get() ?: return
    // Sizes are tried in order. For example, if 512x512 runs out of memory, 400x400 is tried next,
    // and null at all three leaves the holder empty.
    val sizes = listOf(512 to 512, 400 to 400, 300 to 300)
    val bitmap = Ref.ObjectRef<Bitmap?>()
    for ((w, h) in sizes) {
        try {
            bitmap.element = RemoteJsonBackend(ctx).decodeScaledBitmap(uri, w, h)
            if (bitmap.element != null) break
        } catch (oom: OutOfMemoryError) {
            val message = "OutOfMemory while decoding bitmap at ${w}x${h}"
            Log.e("ImageGenerationFragment", message, oom)
            bitmap.element = null
            // Asks for a collection before the next, smaller attempt.
            System.gc()
        } catch (e: Exception) {
            val message = "Error decoding bitmap at ${w}x${h}"
            Log.e("ImageGenerationFragment", message, e)
            bitmap.element = null
        }
    }
    // Runs even when every size failed, so the display step can show an error.
    withContext(Dispatchers.Main) {
        showCroppedBitmapCoroutine(
            bitmap,
            fragment
        )
    }
}
