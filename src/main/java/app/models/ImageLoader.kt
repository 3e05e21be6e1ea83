package app.models

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import java.io.File

/** Glide image loading for the result screens. */
object ImageLoader {

    /** Loads [file] into [view], bounded by width x height, with corners rounded by [radius] px. */
    @JvmStatic
    fun load(context: Context, view: ImageView, file: File?, radius: Float, width: Int, height: Int) {
        Glide.with(context)
            .load(file)
            .override(width, height)
            .transform(RoundedCorners(radius.toInt().coerceAtLeast(1)))
            .into(view)
    }
}
