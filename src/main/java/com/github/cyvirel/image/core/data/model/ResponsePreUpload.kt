/*
 * Gson-mapped pre-upload reply carrying a url and an id read from JSON key input_id.
 */
package com.github.cyvirel.image.core.data.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ResponsePreUpload(
    @SerializedName("url") val url: String,
    @SerializedName("input_id") val inputId: String
)
