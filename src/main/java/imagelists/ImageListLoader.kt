package imagelists

import android.content.Context
import com.github.cyvirel.json_api.remote.RetrofitClient
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.withContext
import retrofit2.http.GET
import retrofit2.http.Url

/**
 * Fetches a JSON list of itemClass from the app's JSON backend at path; onLoaded gets the list,
 * or null when the fetch fails.
 */
class ImageListLoader<T>(
    private val context: Context,
    private val itemClass: Class<T>,
    private val path: String,
    private val onLoaded: (Any?) -> Any?,
) {
    /** The scope the fetch runs in; its results are handed on on the main thread. */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    private interface JsonService {
        @GET
        suspend fun get(@Url path: String): JsonElement
    }

    suspend fun load() {
        val items: List<T>? = try {
            withContext(Dispatchers.IO) {
                val retrofit = RetrofitClient.getRetrofitInstance(context) ?: return@withContext null
                val json = retrofit.create(JsonService::class.java).get(path)
                // The list may come bare or under "data".
                val array = if (json.isJsonArray) json else json.asJsonObject.get("data")
                Gson().fromJson<List<T>>(array, TypeToken.getParameterized(List::class.java, itemClass).type)
            }
        } catch (e: Exception) {
            android.util.Log.e("ImageListLoader", "Could not load $path", e)
            null
        }
        onLoaded(items)
    }
}
