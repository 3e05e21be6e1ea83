package app.detail2

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import java.nio.ByteBuffer
import java.nio.ByteOrder

/**
 * Cuts the person out of a photo with its segmentation mask: [first] holds one foreground
 * confidence (float) per mask pixel, [second] x [third] is the mask size.
 */
class ImageProcessor(val context: Context) {
    var first: ByteBuffer? = null
    var second: Int = 0
    var third: Int = 0

    /** Background pixels (confidence under one half) become black; saveBitmap then clears them. */
    fun process(bitmap: Bitmap): Bitmap {
        val mask = first ?: return bitmap
        val confidences = mask.duplicate().order(ByteOrder.nativeOrder())
        val width = bitmap.width
        val height = bitmap.height
        val pixels = IntArray(width * height)
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height)
        for (y in 0 until height) {
            val maskY = y * third / height
            for (x in 0 until width) {
                val maskX = x * second / width
                if (confidences.getFloat((maskY * second + maskX) * 4) < 0.5f) {
                    pixels[y * width + x] = Color.BLACK
                }
            }
        }
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888)
    }

    /** Nothing is needed after masking: the masked bitmap is kept as it is. */
    fun postProcess(bitmap: Bitmap): Bitmap = bitmap
}
