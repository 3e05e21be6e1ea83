package app.reader

import app.api.RequestBase
import com.google.gson.annotations.SerializedName

/** Run request of the pencil-drawing module: the uploaded input, app "pencildrawer". */
data class ReadResultB(
    @SerializedName("input_id") val inputId: String,
    @SerializedName("app") private val app: String = "pencildrawer"
) : RequestBase() {
    override fun getApp(): String = app
}
