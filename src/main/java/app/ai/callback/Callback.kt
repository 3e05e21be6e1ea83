package app.ai.callback

import app.ai.response.ProcessingResponse
import app.ai.response.ResponseBase

/** Listener of one remote AI module run: still processing, finished with a response, or failed. */
interface Callback {
    fun onFailure(msg: String)

    fun onSuccess(response: ResponseBase)

    fun onProcessing(responseBackend: ProcessingResponse)

    /** An error text the push carried instead of a result. */
    fun onMessage(message: String) = onFailure(message)
}
