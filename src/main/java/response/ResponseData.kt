package response

import com.google.gson.annotations.SerializedName

/**
 * A finished remote run as its push data map reads (parsed by Gson): the module ([key]), the run's
 * output id ([payload]), and either the result archive's address ([filePath]) or an error text.
 */
class ResponseData {
    @SerializedName("app")
    var app: String? = null

    @SerializedName("status")
    var status: String? = null

    @SerializedName("result")
    var result: String? = null

    @SerializedName("error")
    var error: String? = null

    @SerializedName("output_id")
    var runId: String? = null

    /** The result archive's address, or null when the run failed. */
    fun filePath(): String? = result?.takeIf { it.isNotBlank() }

    fun errorMessage(): String? = error

    /** The module the run belongs to, under which its response class is registered. */
    fun key(): String = app.orEmpty()

    fun payload(): String? = runId

    fun getOutputId(): String = runId.orEmpty()
}
