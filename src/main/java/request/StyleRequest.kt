package request

import android.content.Context
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import callback.LoadCallback
import com.github.cyvirel.json_api.remote.RetrofitClient
import com.google.gson.Gson
import com.google.gson.JsonElement
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.http.GET
import retrofit2.http.Url

/**
 * Fetches a JSON list (e.g. "/artme_style") from the JSON backend and hands it to [listener] as
 * items of [type]: onLoading, then onSuccess(list) or onError(message). The list is the body
 * itself or its "data" array.
 */
class StyleRequest<T>(
    private val context: Context,
    private val type: Class<T>,
    private val path: String,
    private val listener: LoadCallback
) {
    interface JsonListApi {
        @GET
        suspend fun get(@Url path: String): JsonElement
    }

    fun run() {
        listener.onLoading()
        ProcessLifecycleOwner.get().lifecycleScope.launch {
            val items = try {
                withContext(Dispatchers.IO) {
                    val body = RetrofitClient.getRetrofitInstance(context)!!.create(JsonListApi::class.java).get(path)
                    val array = if (body.isJsonArray) body.asJsonArray else body.asJsonObject.getAsJsonArray("data")
                    array.map { Gson().fromJson(it, type) }
                }
            } catch (e: Exception) {
                listener.onError(e.message ?: e.toString())
                return@launch
            }
            listener.onSuccess(items)
        }
    }
}
