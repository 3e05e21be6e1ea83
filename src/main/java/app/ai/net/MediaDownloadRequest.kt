/*
 * Builds an upload-then-request job for an AI media operation, where kind picks both the response
 * class handed to ImageUploader and the request type. createRequest first uploads file2, then
 * combines the id returned by the upload with url to build the request.
 */
package app.ai.net

import android.content.Context
import app.animation.RequestAnimationer
import app.animation.ResponseAnimationer
import app.style.StyleAnimationer
import app.style.StyleRequest
import app.ai.callback.Callback
import app.api.RequestBase
import image.upload.ImageUploader
import java.io.File

class MediaDownloadRequest(
    context: Context, 
    callback: Callback, 
    private val file2: File, 
    private val url: String, 
    private val kind: Int
) : ImageUploader(
    context, 
    if (kind == 1) StyleAnimationer::class.java else ResponseAnimationer::class.java, 
    callback, 
    true
) {

    override suspend fun createRequest(): RequestBase {
        val uploadResult = uploadAndGetInputId(file2)
        // kind 0 builds a RequestAnimationer, and any other value builds a StyleRequest.
        return if (kind == 0) {
            RequestAnimationer(uploadResult, url)
        } else {
            StyleRequest(uploadResult, url)
        }
    }
}
