/*
 * Finds the detail fragment's place in the fetched list and posts that place's two image URLs to
 * the binding's root view for loading.
 */
package imagecallbacks

import app.detail.DeferredCall
import app.detail.IconicPhotoDetailArgs
import com.obverex.photoeditor.apps.data.model.FamousPlacesImages
import com.obverex.photoeditor.apps.databinding.FragmentPlaceDetailBinding
import com.obverex.photoeditor.apps.ui.fragments.guide.detail.IconicPhotoDetailFragment
import imageload.LoadOptions

/**
 * Takes the loaded "/place_images" list and shows the two pictures of the fragment's place
 * (kind 4), loaded with options.
 */
class PlaceImagesCallback(
    private val binding: FragmentPlaceDetailBinding,
    private val fragment: IconicPhotoDetailFragment,
    @Suppress("unused") private val kind: Int,
    private val options: LoadOptions,
) : (Any?) -> Any? {
    override fun invoke(result: Any?): Any? {
        val place = (fragment.args.value as IconicPhotoDetailArgs).place
        // Non-list or null results and entries of other types give nothing; the first entry whose
        // id equals the place's id is used.
        val images = (result as? List<*>)?.filterIsInstance<FamousPlacesImages>()?.firstOrNull { it.id == place.id }
        if (images != null && fragment.view != null) {
            // The image load is queued on the root view instead of running inside this callback.
            binding.root.post(DeferredCall(binding, images.image_url_1, images.image_url_2, options, 0))
        }
        return Unit
    }
}
