package ads.result

import android.graphics.Bitmap
import android.net.Uri
import android.os.Handler
import android.os.Looper
import com.obverex.photoeditor.apps.data.model.Module
import com.obverex.photoeditor.apps.data.model.ResultData
import java.io.File
import java.io.FileOutputStream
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

    /**
     * generateImage for a screen that takes the finished image as a file: onResult gets the image
     * saved in the cache as ResultData, or null when the generation failed, on the main thread. Loading and credit
     * answers on the way are not passed on.
     */
    fun generate(
        prompt: Prompt,
        uri: Uri,
        quality: Quality?,
        seed: Int?,
        scaleDouble: Double?,
        onResult: (ResultData?) -> Unit
    ) = generateImage(prompt, uri, quality, seed, scaleDouble) { result ->
        // The answer arrives on the HTTP client's thread; the screen gets it on the main thread.
        val main = Handler(Looper.getMainLooper())
        when (result) {
            is SuccessResult -> (result.success as? AiEventImageSuccess)?.let { saveResult(it.bitmap).let { data -> main.post { onResult(data) } } }
            is ErrorResult -> main.post { onResult(null) }
        }
        Unit
    }

    private fun saveResult(bitmap: Bitmap): ResultData? = try {
        val dir = File(ActivityTracker.appContext.cacheDir, "ai_results").apply { mkdirs() }
        val file = File(dir, "result_${System.currentTimeMillis()}.png")
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        ResultData(file, Module("ai_image", "", ""))
    } catch (e: Exception) {
        null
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
