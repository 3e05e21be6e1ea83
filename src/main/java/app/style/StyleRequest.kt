package app.style

import app.api.RequestBase
import com.google.gson.annotations.SerializedName

/** Run request of the artMe module: the uploaded input and the chosen style's URL. */
data class StyleRequest(
    @SerializedName("input_id") val inputId: String,
    @SerializedName("style_url") val styleUrl: String,
    @SerializedName("app") private val app: String = "artMe"
) : RequestBase() {
    override fun getApp(): String = app
}
