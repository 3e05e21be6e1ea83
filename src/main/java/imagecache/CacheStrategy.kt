package imagecache

import com.bumptech.glide.load.engine.DiskCacheStrategy

/** Glide disk cache strategies under the names the adapters use. */
object CacheStrategy {
    @JvmField
    val STANDARD: DiskCacheStrategy = DiskCacheStrategy.AUTOMATIC
}
