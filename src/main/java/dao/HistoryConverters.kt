package dao

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import response.ResponseData

/** The history table's column converters: the file list and the push response to JSON text and back. */
class HistoryConverters {
    private val gson = Gson()

    fun fromString(value: String): List<String> =
        gson.fromJson(value, object : TypeToken<List<String>>() {}.type) ?: emptyList()

    fun fromResponseFirebase(value: String): ResponseData? = gson.fromJson(value, ResponseData::class.java)

    fun fromList(value: List<String>): String = gson.toJson(value)

    fun fromResponseData(value: ResponseData): String = gson.toJson(value)
}
