package app.net

import ads.result.CreditsErrorMessage
import ads.result.CreditsGranted
import ads.result.CustomResult
import ads.result.ErrorResult
import ads.result.ShapeModel
import ads.result.SuccessResult
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Answer of the current-user request: reads the credits the account holds for [shape] from
 * `{"credits": {"IMAGE_GENERATION": n, ...}}` and hands the callback SuccessResult(CreditsGranted),
 * or an ErrorResult when the request fails or no credit is left.
 */
class ApiCallback(
    @Suppress("UNUSED_PARAMETER") kind: Int,
    private val callback: (Any?) -> Any?,
    private val shape: ShapeModel
) : Callback<ResponseBody> {

    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
        val body = response.body()?.string()
        if (!response.isSuccessful || body == null) {
            callback(ErrorResult(CustomResult("Could not verify credits (HTTP ${response.code()})")))
            return
        }
        val credits = try {
            val json = JSONObject(body).optJSONObject("credits")
            json?.optInt(shape.name, 0) ?: 0
        } catch (e: Exception) {
            callback(ErrorResult(CustomResult(e.message ?: "Could not verify credits")))
            return
        }
        if (credits < 1) {
            callback(ErrorResult(CreditsErrorMessage("No credits left for ${shape.name}")))
        } else {
            callback(SuccessResult(CreditsGranted(credits)))
        }
    }

    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
        callback(ErrorResult(CustomResult(t.message ?: "Could not verify credits")))
    }
}
