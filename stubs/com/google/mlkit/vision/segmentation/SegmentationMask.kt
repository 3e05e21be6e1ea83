// Stand-in for ML Kit's SegmentationMask: one foreground confidence (float) per mask pixel.
package com.google.mlkit.vision.segmentation

import java.nio.ByteBuffer

class SegmentationMask(val buffer: ByteBuffer, val width: Int, val height: Int)
