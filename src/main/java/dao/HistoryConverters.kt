package dao

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import response.ResponseData

/** The history table's column converters: JSON text to the file list and to the push response. */
class HistoryConverters {
    private val gson = Gson()

    fun fromString(value: String): List<String> =
        gson.fromJson(value, object : TypeToken<List<String>>() {}.type) ?: emptyList()

    fun fromResponseFirebase(value: String): ResponseData? = gson.fromJson(value, ResponseData::class.java)
}
