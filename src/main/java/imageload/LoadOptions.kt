package imageload

import android.graphics.Bitmap
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy
import com.bumptech.glide.request.BaseRequestOptions

/** Glide request options with the downsample-plus-transform step the adapters call by name. */
class LoadOptions : BaseRequestOptions<LoadOptions>() {

    /** Downsamples with [strategy] and applies [transformation], required or optional. */
    fun scaleOnlyTransform(
        strategy: DownsampleStrategy,
        transformation: Transformation<Bitmap>,
        required: Boolean
    ): LoadOptions = downsample(strategy).let {
        if (required) it.transform(transformation) else it.optionalTransform(transformation)
    }

    /** Downsamples with [strategy] and always applies [transformation]. */
    fun withScaling(strategy: DownsampleStrategy, transformation: Transformation<Bitmap>): LoadOptions =
        scaleOnlyTransform(strategy, transformation, true)
}
