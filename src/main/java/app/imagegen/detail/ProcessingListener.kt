/*
 * Receives progress, failure and success callbacks for a processing job and turns them into
 * DetailViewModel state. onProcessing and onFailure only call setState, which handles both main
 * and background threads. onSuccess also writes resultData with .value, so it must run on the main
 * thread, and then notifies NotificationHelper.
 */
package app.imagegen.detail

import android.util.Log
import app.ai.callback.Callback
import app.ai.response.ProcessingResponse
import app.ai.response.ResponseBase
import app.ai.result.ResultResponse
import app.editor.NotificationHelper
import com.obverex.photoeditor.apps.data.model.ResultData

class ProcessingListener : Callback {
    val viewModel:
        DetailViewModel

    constructor(detailViewModel: DetailViewModel) : super() {
        viewModel = detailViewModel
    }

    override fun onFailure(msg: String) {
        Log.d("DetailViewModel", "onFailure: $msg")
        val detailViewModel: DetailViewModel = viewModel
        detailViewModel.setState(ImageStatusKind.FAILED, msg)
    }

    override fun onSuccess(response: ResponseBase) {
        // Assumes every success response is a ResultResponse; any other ResponseBase subtype
        // throws here.
        val resultResponse = response as ResultResponse
        Log.d("DetailViewModel", "onSuccess: $resultResponse")
        // A response with no file, or arriving with no selected module, is dropped and the
        // state is set to FAILED.
        if (resultResponse.resultFile != null && viewModel.selectedModule != null) {
            val detailViewModel = viewModel
            // On the main thread, state observers are told about COMPLETED before resultData holds
            // the new result.
            detailViewModel.setState(ImageStatusKind.COMPLETED, null)
            detailViewModel.resultData.value = (
                ResultData(
                    resultResponse.resultFile!!,
                        detailViewModel.selectedModule!!
                )
            )
            NotificationHelper.getInstance().onResultCompleted()
        } else {
            viewModel.setState(ImageStatusKind.FAILED, null)
        }
    }

    override fun onProcessing(responseBackend: ProcessingResponse) {
        Log.d("DetailViewModel", "onProcessing: $responseBackend")
        var detailViewModel: DetailViewModel = viewModel
        detailViewModel.setState(ImageStatusKind.IMAGE_PROCESSING, null)
    }
}
