/*
 * Turns the Retrofit answer for a generated image into a result for callback: HTTP 402 means no
 * credits, a decodable body becomes a bitmap, and anything else becomes an error.
 */
package app.core

import ads.result.AiEventImageSuccess
import ads.result.CreditsErrorMessage
import ads.result.CustomResult
import ads.result.ErrorResult
import ads.result.SuccessResult
import android.graphics.BitmapFactory
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Answer of the image request: the body is the generated image, decoded and handed on as
 * SuccessResult(AiEventImageSuccess); any failure goes to the callback as an ErrorResult.
 */
class ResultCallback(
    private val callback: (Any?) -> Any?,
    @Suppress("UNUSED_PARAMETER") kind: Int
) : Callback<ResponseBody> {

    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
        // Checked first, so the credits message takes priority over the generic HTTP error below.
        if (response.code() == 402) {
            callback(ErrorResult(CreditsErrorMessage("No credits left")))
            return
        }
        val bytes = if (response.isSuccessful) response.body()?.bytes() else null
        // decodeByteArray returns null for bytes that are not an image, which lands in the error
        // branch along with a failed or empty response.
        val bitmap = bytes?.let { BitmapFactory.decodeByteArray(it, 0, it.size) }
        if (bitmap == null) {
            callback(ErrorResult(CustomResult("Image could not be generated (HTTP ${response.code()})")))
        } else {
            callback(SuccessResult(AiEventImageSuccess(bitmap)))
        }
    }

    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
        callback(ErrorResult(CustomResult(t.message ?: "Image could not be generated")))
    }
}
