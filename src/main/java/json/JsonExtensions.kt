package json

import org.json.JSONArray
import org.json.JSONObject

/** org.json helpers. */
object JsonExtensions {
    /** Maps each object of the array (none when it is null) with transform. */
    @JvmStatic
    fun <T> forEachObject(array: JSONArray?, transform: (JSONObject) -> T): List<T> {
        if (array == null) return emptyList()
        return (0 until array.length()).map { transform(array.getJSONObject(it)) }
    }
}
