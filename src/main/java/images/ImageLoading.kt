package images

import android.content.Context
import android.net.Uri
import android.widget.ImageView
import com.bumptech.glide.Glide

/** Loads the image at [imageUri] into [view] with Glide. */
fun Context.loadImageIntoView(view: ImageView, imageUri: Uri?) {
    Glide.with(this).load(imageUri).into(view)
}
