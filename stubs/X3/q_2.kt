// Stand-in for ML Kit's selfie-segmentation run on one image: the on-device model can't be had
// here, so every run fails with an MlKitException.
package X3

import com.google.mlkit.vision.segmentation.SegmentationMask
import java.util.concurrent.Callable

class q_2(@Suppress("UNUSED_PARAMETER") segmenter: Ca.a_2, @Suppress("UNUSED_PARAMETER") image: xa.a_2) :
    Callable<SegmentationMask> {
    override fun call(): SegmentationMask = throw ra.a_2("Selfie segmentation is not available on this device")
}
