/*
 * Handles the outcome of loading animation styles. With type 0 it receives a list of ResponseDest
 * and publishes it as AnimationStyleData; any other type receives an error string and publishes a
 * Resource.Error. The first style is both flagged as selected and made the current selection,
 * which gives the animationer run a URL without the user having to choose.
 */
package app.imagegen.detail

import com.obverex.photoeditor.apps.data.model.AnimationStyleData
import com.obverex.photoeditor.apps.data.model.Resource
import com.github.cyvirel.image.core.data.model.ResponseDest

internal class StyleListCallback(
    private val viewModel:
        DetailViewModel,
    private val type:
        Int,
) : (Any?) -> Unit {

    /**
     * Every write uses .value, so invoke must be called on the main thread.
     */
    override fun invoke(value: Any?) {
        when (type) {
            0 -> {
                val resultList: List<ResponseDest> = value as List<ResponseDest>
                var style = resultList.mapIndexed { index, responseDest ->
                    AnimationStyleData(
                        index == 0,
                        responseDest.id,
                        responseDest.url,
                        responseDest.thumbnail,
                        responseDest.thumbnailVideo
                    )
                }
                // An empty list still publishes Success with no items, and it leaves the earlier
                // selection and selectedStyleUrl unchanged.
                if (style.isNotEmpty()) {
                    viewModel.selectedAnimationStyle.value = (style[0])
                    viewModel.selectedStyleUrl = (style[0].url)
                }
                viewModel.animationStylesData.value = (Resource.Success(style))
            }
            else -> {
                val error: String = value as String
                viewModel.animationStylesData.value = (
                    Resource.Error(
                        null,
                        error
                    )
                    )
            }
        }
    }
}
