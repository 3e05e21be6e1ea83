/*
 * Runs the processor's pipeline on the calling dispatcher, then saves and reports the bitmap on
 * the main dispatcher, and logs the total elapsed milliseconds.
 */
package app.detail2

import android.graphics.Bitmap
import app.hooks.Logger2
import app.imagegen.detail.ProcessingListener
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers

suspend fun ImageProcessor.processingTime(
    sourceBitmap: Bitmap,
    listener: ProcessingListener
) {
    val startTime = System.currentTimeMillis()
    val postProcessEnabled: Boolean? = false
    val bitmapForProcessingTime = if (postProcessEnabled == true) {
        val processed = process(sourceBitmap)
        postProcess(processed)
    } else {
        process(sourceBitmap)
    }

    // Saving and reporting finish before the timing log runs, so the logged time includes them.
    withContext(Dispatchers.Main) {
        saveBitmap(bitmapForProcessingTime, listener)
    }

    Logger2.debug("TAG", "bitmapForProcessingTime: ${System.currentTimeMillis()-startTime}")
}
