package app.processing

import java.nio.ByteBuffer

/** A segmentation mask for ImageProcessor: foreground confidences (first), mask width and height. */
data class ProcessingParams(val first: ByteBuffer, val second: Int, val third: Int)
