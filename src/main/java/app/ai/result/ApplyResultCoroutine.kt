package app.ai.result

import app.util2.ToastUtils
import com.obverex.photoeditor.apps.R
import com.obverex.photoeditor.apps.data.model.ResultData
import com.obverex.photoeditor.apps.ui.fragments.ai.ImageAIFragment

suspend fun applyResultCoroutine(
    resultData: ResultData?,
    fragment: ImageAIFragment
) {
    // A non-null result is stored on the fragment before it is shown.
    if (resultData != null) {
        fragment.resultData = resultData
        fragment.showResult(resultData)
    } else {
        // A null result sends the UI back to image selection, where a new start is allowed.
        fragment.isGenerationStarted = false
        fragment.switchUiState(ImageAiState.SELECT_IMAGE)

        // The toast is skipped when the fragment has no activity, but the state switch above still
        // happens.
        fragment.activity?.let {
            ToastUtils.showFail(
                it,
                fragment.getString(R.string.app_image_not_found_please_try_again)
            )
        }
    }
}
