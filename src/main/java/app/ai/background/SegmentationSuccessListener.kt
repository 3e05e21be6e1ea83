package app.ai.background

import android.graphics.Bitmap
import app.detail2.ImageProcessor
import app.detail2.SwitchLambda
import app.imagegen.detail.ProcessingListener
import app.processing.ProcessingParams
import com.google.mlkit.vision.segmentation.SegmentationMask

/**
 * Takes the segmentation mask of [bitmap] and hands it to an ImageProcessor run, which blacks out
 * the background and publishes the cut-out through [listener].
 */
class SegmentationSuccessListener(
    private val remover: BackgroundRemover,
    private val bitmap: Bitmap?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
    private val listener: ProcessingListener
) : (Any?) -> Any? {
    override fun invoke(result: Any?): Any? {
        val mask = result as SegmentationMask
        return SwitchLambda(ImageProcessor(remover.context), bitmap, 0, listener)
            .invoke(ProcessingParams(mask.buffer, mask.width, mask.height))
    }
}
