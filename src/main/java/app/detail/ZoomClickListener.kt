/*
 * Handles a click on a zoom button in the place-detail layout: it loads the stored URL into the
 * large image view with Glide and then shows that view's container.
 */
package app.detail

import android.view.View
import com.bumptech.glide.Glide
import com.obverex.photoeditor.apps.databinding.FragmentPlaceDetailBinding
import imaging.GlideOptions
import views.ViewUtils

class ZoomClickListener(
    val binding: FragmentPlaceDetailBinding,
    val imageUrl: String,
    val requestOptions: GlideOptions,
    val index: Int
) : View.OnClickListener {
    override fun onClick(it: View?) {
        // Both branches load into imageBig and show the container, so index 0 and any other value
        // behave the same.
        when (index) {
            0 -> {
                Glide.with(binding.root)
                    .load(imageUrl)
                    .apply(requestOptions)
                    .into(binding.imageBig)
                ViewUtils.show(binding.bigImageContainer)
            }
            else -> {
                Glide.with(binding.root)
                    .load(imageUrl)
                    .apply(requestOptions)
                    .into(binding.imageBig)
                ViewUtils.show(binding.bigImageContainer)
            }
        }
    }
}
