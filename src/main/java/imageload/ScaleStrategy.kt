package imageload

import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy

/** Glide downsample strategies under the names the place-detail screen uses. */
object ScaleStrategy {
    /** Downsample so the image still covers the target, as a center crop needs. */
    @JvmField
    val CENTER_CROP: DownsampleStrategy = DownsampleStrategy.CENTER_OUTSIDE
}
