package request

import android.content.Context
import app.coroutine.ContinuationCallback
import com.github.cyvirel.json_api.remote.RetrofitClient
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.obverex.photoeditor.apps.data.model.Resource
import fc.w_2
import okhttp3.Request
import kotlin.concurrent.thread

/**
 * Reads a JSON list from the JSON backend: GET [endPoint] with the api key, the body being the list
 * itself or its "data" array, each item read as [modelClass]. The result (Success with the list, or
 * Error with the message and HTTP code) is handed to [continuation].
 */
class ApiRequest<T>(
    private val context: Context,
    private val apiKey: String,
    private val modelClass: Class<T>,
    private val endPoint: String,
    private val type: w_2,
    private val continuation: ContinuationCallback<Resource<List<T>>>
) {
    /** Runs the request on its own thread; every failure, the interceptors' included, becomes an Error. */
    fun fetch() {
        thread(name = "api-request") {
            val result: Resource<List<T>> = try {
                val retrofit = RetrofitClient.getRetrofitInstance(context)!!
                val url = retrofit.baseUrl().resolve(endPoint.trimStart('/'))!!
                val request = Request.Builder().url(url).header("x-api-key", apiKey).get().build()
                retrofit.callFactory().newCall(request).execute().use {
                    val body = it.body?.string().orEmpty()
                    if (!it.isSuccessful) {
                        Resource.Error(message = body.ifEmpty { it.message }, errorCode = it.code)
                    } else {
                        val json = JsonParser.parseString(body)
                        val array = if (json.isJsonArray) json.asJsonArray else json.asJsonObject.getAsJsonArray("data")
                        val gson = Gson()
                        Resource.Success(array.map { item -> gson.fromJson(item, modelClass) })
                    }
                }
            } catch (e: Exception) {
                Resource.Error(message = e.message ?: e.toString())
            }
            continuation.onResult(result)
        }
    }
}
