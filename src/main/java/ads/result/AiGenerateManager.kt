package ads.result

import android.net.Uri
import app.api.ImageApi
import app.callback.BindingFactory
import app.dispatch.ActionDispatcher
import app.lifecycle.ActivityTracker
import app.net.ApiCallback
import app.prompt.Prompt

object AiGenerateManager {

    const val ADH_AI_TAG = "ADH_AIClient"

    fun generateImage(
        prompt: Prompt,
        uri: Uri,
        quality: Quality?,
        seed: Int?,
        scaleDouble: Double?,
        callback: BindingFactory
    ) {
        dispatchRequest(ShapeModel.IMAGE_GENERATION, ActionDispatcher(callback, AiGenerateTask(uri, callback, prompt, quality, seed, scaleDouble, 0)))
    }

    fun dispatchRequest(shape: ShapeModel, callback: BindingFactory) {
        // Callers always receive CreditsLoading before the current-user request is enqueued.
        callback(CreditsLoading)
        clientLazy.value.getCurrentUser().enqueue(ApiCallback(2, callback, shape))
    }

    /**
     * This is read when the object first initialises, so ActivityTracker.appContext must be ready by
     * then.
     */
    val packageName: String = ActivityTracker.appContext.packageName
    /**
     * The client is built on first use and shared afterwards.
     */
    val clientLazy = lazy { DependencyFactory(0).invoke() as ImageApi }
}
