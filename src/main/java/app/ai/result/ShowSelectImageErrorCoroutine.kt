/*
 * Returns the fragment to SELECT_IMAGE and, if it still has an activity, shows the not-found
 * toast. Unlike applyResultCoroutine, it leaves isGenerationStarted unchanged.
 */
package app.ai.result

import app.util2.ToastUtils
import com.obverex.photoeditor.apps.R
import com.obverex.photoeditor.apps.ui.fragments.ai.ImageAIFragment

suspend fun showSelectImageErrorCoroutine(
    fragment: ImageAIFragment
) {
    fragment.switchUiState(ImageAiState.SELECT_IMAGE)

    fragment.activity?.let {
        ToastUtils.showFail(
            it,
            fragment.getString(R.string.app_image_not_found_please_try_again)
        )
    }
}
