package app.imagegen.detail

import android.content.Context
import android.graphics.Bitmap
import android.util.Log
import com.obverex.photoeditor.apps.R
import com.obverex.photoeditor.apps.ui.fragments.image_generation.ImageGenerationFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.lang.ref.WeakReference

/**
 * Pre-pass on a freshly-decoded camera bitmap.
 * If any dimension exceeds 512 px, scale the bitmap
 * down so its longest edge is at or under that limit.
 *
 * We never upscale — small bitmaps stay native.
 *
 * Recycles the input only when the scaled instance is a different bitmap
 * (we shouldn't free the input we're handing back).
 */
internal suspend fun ImageGenerationFragment.scaleBitmapForGeneration(
    activity: WeakReference<Context>,
    bitmap: Bitmap,
) {
    val ctx = activity.get() ?: run {
        // With the context gone nothing will show the bitmap, so it is freed here before
        // returning.
        runCatching { if (!bitmap.isRecycled) bitmap.recycle() }
        return
    }
    var scaled: Bitmap? = null
    try {
        val w = bitmap.width
        val h = bitmap.height
        // Factor is never below 1, so small bitmaps keep their size; e.g. 2048x1024 gives 4 and
        // becomes 512x256.
        val downscaleFactor = maxOf(w / 512f, h / 512f, 1f)
        scaled = if (downscaleFactor > 1f) {
            // coerceAtLeast(1) keeps a very thin image from truncating to zero, which
            // createScaledBitmap rejects.
            val targetW = (w / downscaleFactor).toInt().coerceAtLeast(1)
            val targetH = (h / downscaleFactor).toInt().coerceAtLeast(1)
            Bitmap.createScaledBitmap(bitmap, targetW, targetH, true)
        } else bitmap
    } catch (e: OutOfMemoryError) {
        Log.e("ImageGenerationFragment", "OutOfMemory while scaling bitmap from camera", e)
        scaled = null
    } catch (e: Throwable) {
        Log.e("ImageGenerationFragment", "Error scaling bitmap from camera", e)
        scaled = null
    } finally {
        // The input is freed whenever it is not the bitmap passed on, including on failure when
        // scaled is null.
        if (scaled !== bitmap) {
            runCatching { if (!bitmap.isRecycled) bitmap.recycle() }
        }
    }
    withContext(Dispatchers.Main) {
        if (scaled != null && !android.support.v4.media.session.b_2.h(this@scaleBitmapForGeneration)) {
            showCropImage(scaled!!)
        } else {
            this@scaleBitmapForGeneration.viewModel.setError(getString(R.string.app_image_not_found_please_try_again))
            setScreenState(ImageGenerationStep.SELECT_IMAGE)
        }
    }
}
