package imaging

import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy

/** Glide downsample strategies under the names the adapters use. */
object ScaleStrategy {
    @JvmField
    val FIT: DownsampleStrategy = DownsampleStrategy.FIT_CENTER
}
