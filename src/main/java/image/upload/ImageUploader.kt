/*
 * Drives an image job in steps. uploadAndGetInputId gets a pre-upload url and input id, then
 * uploads the file to that url and remembers the file. launch later builds the request a subclass
 * supplies and registers it against the remembered file. launch must follow a successful
 * uploadImage, because uploadFile returns silently while no file is stored. Failures go to
 * callback.onFailure and a processing response to callback.onProcessing. All uploaders share one
 * ImageBackendListener, which receives the callback and the mapping from request id to
 * backendClass.
 */
package image.upload

import android.content.Context
import app.upload.UploadApiClient
import com.github.cyvirel.image.core.data.model.ResponsePreUpload
import app.ai.callback.Callback
import app.ai.response.ProcessingResponse
import app.api.RequestBase
import com.github.cyvirel.image.core.listener.ImageBackendListener
import com.github.cyvirel.utils.R
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.model.ErrorResponseData as ResourceError
import app.model.ResponseData as Resource
import app.model.SuccessResponseData as ResourceSuccess

abstract class ImageUploader(
    val context: Context,
    val backendClass: Class<*>,
    val callback: Callback,
    val isEnabled: Boolean
) {
    /**
     * Set by uploadImage before its upload runs, so it stays set even when that upload fails.
     */
    private var file: File? = null

    // Shared listener, created on first use
    val listener: ImageBackendListener = run {
        if (ImageBackendListener.instance == null) {
            ImageBackendListener.instance = ImageBackendListener()
        }
        ImageBackendListener.instance as ImageBackendListener
    }
    val client = UploadApiClient(context)
    val scope = CoroutineScope(Dispatchers.IO)

    abstract suspend fun createRequest(): RequestBase

    fun launch() {
        scope.launch {
            val request = createRequest()
            request.setEnabled(isEnabled)
            // The shared listener keeps only one callback, so each launch replaces the one set by
            // any earlier uploader.
            listener.callback = callback
            listener.requestClasses[request.requestId()] = backendClass
            uploadFile(request)
        }
    }

    suspend fun uploadFile(request: RequestBase) {
        val imageFile = file ?: return
        val result = client.registerNotification(request, imageFile.absolutePath)
        // A success with null data is treated as a failure and falls back to the faceswap error
        // text.
        if (result is ResourceSuccess) {
            val data = result.data
            if (data != null) {
                callback.onProcessing(data as ProcessingResponse)
                return
            }
        }
        val resolvedErrorMessage = result.message
            ?: context.getString(R.string.adh_ib_error_running_faceswap)
        callback.onFailure(resolvedErrorMessage)
    }

    suspend fun uploadImage(file: File?, urlStr: String) {
        if (file == null) return
        this.file = file
        val response = client.uploadFile(context, urlStr, file)
        if (response is ResourceError) {
            val message = response.message ?: context.getString(R.string.adh_ib_error_uploading_image)
            callback.onFailure(message)
        }
    }

    suspend fun fetchPreUpload(): Resource {
        val response = client.requestPreUpload()
        if (response is ResourceError || response.data == null
            || (response.data as ResponsePreUpload).url.isEmpty()
            || (response.data as ResponsePreUpload).inputId.isEmpty()) {
            val errorMessage = response.message ?: context.getString(R.string.adh_ib_error_getting_pre_upload)
            callback.onFailure(errorMessage)
        }
        // The response is returned even after a failure was reported, so callers must check it
        // themselves.
        return response
    }

    suspend fun uploadAndGetInputId(imageFile: File): String {
        // An empty url or input id gives an empty string with no second failure report, because
        // fetchPreUpload has already sent one.
        val result = fetchPreUpload().data as ResponsePreUpload?
        if (result?.url.isNullOrEmpty() || result?.inputId.isNullOrEmpty()) return ""
        result?.url?.let { uploadImage(imageFile, it) }
        return result?.inputId ?: ""
    }
}
