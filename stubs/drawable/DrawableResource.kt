// Stand-in for Glide's LazyBitmapDrawableResource under another name: a bitmap resource shown as a BitmapDrawable.
package drawable

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import com.bumptech.glide.load.resource.bitmap.LazyBitmapDrawableResource
import resource.Resource

/**
 * Not Initializable here, unlike Glide's class, so callers can't warm the bitmap through it.
 */
class DrawableResource(resources: Resources, bitmap: Resource<*>) : Resource<BitmapDrawable> {
    @Suppress("UNCHECKED_CAST")
    private val delegate: Resource<BitmapDrawable> = LazyBitmapDrawableResource.obtain(resources, bitmap as Resource<Bitmap>)!!

    override fun getResourceClass(): Class<BitmapDrawable> = delegate.resourceClass
    override fun get(): BitmapDrawable = delegate.get()
    override fun getSize(): Int = delegate.size
    override fun recycle() = delegate.recycle()
}
