/*
 * Runs the vtoonify module on one photo: createRequest uploads the file through ImageUploader,
 * then builds the request body from the input id the upload returns, which Gson writes together
 * with the app name.
 */
package app.ai.vtoonify

import android.content.Context
import app.ai.callback.Callback
import app.api.RequestBase
import app.pelmevan.ResponsePelmevan
import com.google.gson.annotations.SerializedName
import image.upload.ImageUploader
import java.io.File

/** Uploads [file] and runs the vtoonify module on it; the result is the generated 00000.jpg. */
class VtoonifyRequest(context: Context, callback: Callback, val file: File) :
    ImageUploader(context, ResponsePelmevan::class.java, callback, false) {

    /**
     * A request built with only an input id names this module, because app defaults to "vtoonify".
     */
    private data class Request(
        @SerializedName("input_id") val inputId: String,
        @SerializedName("app") private val app: String = "vtoonify"
    ) : RequestBase() {
        override fun getApp(): String = app
    }

    /**
     * Suspends until the upload finishes, and the returned input id is what the backend runs on.
     */
    override suspend fun createRequest(): RequestBase = Request(uploadAndGetInputId(file))
}
