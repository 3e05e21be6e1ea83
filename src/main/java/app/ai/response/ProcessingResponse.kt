package app.ai.response

import com.google.gson.annotations.SerializedName

/**
 * Sent while a module run is still being processed by the backend: the backend's answer to the
 * run request, naming the output and where its result will be stored.
 */
class ProcessingResponse : ResponseBase() {
    @SerializedName("id") private var id: String? = null
    @SerializedName("storage") private var storage: List<String>? = null

    fun getId(): String? = id

    fun getStorage(): List<String>? = storage
}
