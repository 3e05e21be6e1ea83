/*
 * Writes a processed bitmap to a PNG in the app cache and reports the result through the
 * listener's view model. A pixel-by-pixel copy swaps one exact color value for 0, the copy is
 * compressed to a file, and whether the file was written picks between the COMPLETED and FAILED
 * states.
 */
package app.detail2

import android.graphics.Bitmap
import android.util.Log
import app.editor.NotificationHelper
import app.imagegen.detail.ImageStatusKind
import app.imagegen.detail.ProcessingListener
import com.obverex.photoeditor.apps.data.model.ResultData
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

fun ImageProcessor.saveBitmap(bitmapForProcessingTime: Bitmap, listener: ProcessingListener) {
    val width = bitmapForProcessingTime.width
    val height = bitmapForProcessingTime.height
    val outImage = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    for (i in 0 until width) {
        for (c in 0 until height) {
            val pixel = bitmapForProcessingTime.getPixel(i, c)
            // Only an exact match is replaced; 0 in ARGB is fully transparent, so those pixels
            // become see-through while all others are copied unchanged.
            if (pixel == -16777216) {
                outImage.setPixel(i, c, 0)
            } else {
                outImage.setPixel(i, c, pixel)
            }
        }
    }

    val imageName = "temp_file_" + System.currentTimeMillis() + ".png"

    // Stays null unless compress and close both finish without an IOException, and null routes to
    // the failure branch.
    var saveImgFile: File? = null

    val saveImgPath = File(context.cacheDir, imageName)
    try {
        val outputStream = FileOutputStream(saveImgPath)
        outImage.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
        outputStream.close()
        saveImgFile = saveImgPath
    } catch (e: IOException) {
        e.printStackTrace()
    }

    if (saveImgFile != null) {
        Log.d("DetailViewModel", "onSuccess: $saveImgFile")
        val viewModel = listener.viewModel
        // With no selected module, the file stays on disk but nothing is posted and the state is
        // left as it was.
        if (viewModel.selectedModule != null) {
            viewModel.setState(ImageStatusKind.COMPLETED, null)
            viewModel.resultData.postValue(ResultData(saveImgFile, viewModel.selectedModule!!))
            NotificationHelper.getInstance().onResultReady()
        }
    } else {
        Log.d("DetailViewModel", "onFailure: " + "Error Occur")
        listener.viewModel.setState(ImageStatusKind.FAILED, "Error Occur")
    }
}
