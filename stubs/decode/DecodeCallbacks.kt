// Stand-in for Glide's Downsampler.DecodeCallbacks.
package decode

import android.graphics.Bitmap
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool

interface DecodeCallbacks {
    fun onObtainBounds()
    /**
     * Glide's callback takes the pool first and may throw IOException.
     */
    fun onDecodeComplete(resource: Bitmap?, pool: BitmapPool)
}
