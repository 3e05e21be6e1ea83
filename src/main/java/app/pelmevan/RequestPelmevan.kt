package app.pelmevan

import app.api.RequestBase
import com.google.gson.annotations.SerializedName

data class RequestPelmevan private constructor(
    @SerializedName("app")
    private val app: String,
    @SerializedName("input_id")
    val inputId: String
) : RequestBase() {

    /**
     * Callers can supply only inputId; app is always "pelmevan".
     */
    constructor(inputId: String) : this("pelmevan", inputId)

    override fun getApp(): String {
        return app
    }

}
