/*
 * Saves a cropped bitmap as a Uri, then gives that Uri, or null on any error, to the crop-confirm
 * step on the main thread. Bitmaps are recycled and the crop ratio reset before delivery, whether
 * saving worked or failed.
 */
package app.imagegen.detail

import android.content.Context
import android.graphics.Bitmap
import android.util.Log
import app.data.repository.RemoteJsonBackend
import editor.AspectRatio
import com.obverex.photoeditor.apps.ui.fragments.image_generation.ImageGenerationFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.lang.ref.WeakReference

suspend fun bitmapToUriCoroutine(
    contextRef: WeakReference<out Context?>,
    bitmap: Bitmap,
    fragment: ImageGenerationFragment
) {
    // A collected context ends the call early, so nothing is saved, recycled or shown.
    val ctx = contextRef.get() ?: return
    val uri = try {
        RemoteJsonBackend(ctx).saveBitmapAsUri(bitmap)
    } catch (oom: OutOfMemoryError) {
        Log.e("ImageGenerationFragment", "OutOfMemoryError while converting cropped bitmap to Uri", oom)
        null
    } catch (e: Throwable) {
        Log.e("ImageGenerationFragment", "Error while converting cropped bitmap to Uri", e)
        null
    } finally {
        // Runs on both the success and error paths, so the bitmaps are released before the UI sees
        // the result.
        recycleCropped(bitmap, fragment)
    }
    withContext(Dispatchers.Main) {
        cropConfirmCoroutine(fragment, uri)
    }
}

private suspend fun recycleCropped(bitmap: Bitmap, fragment: ImageGenerationFragment) {
    // Recycling errors are ignored so the field is still cleared and the ratio still reset.
    try { bitmap.recycle() } catch (e: Throwable) {}
    try { fragment.cropBitmap?.recycle() } catch (e: Throwable) {}
    fragment.cropBitmap = null
    withContext(Dispatchers.Main) { fragment.setCropRatio(AspectRatio.FREE) }
}
