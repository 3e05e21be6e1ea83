/*
 * Gson-mapped result holding a url, a thumbnail and a video thumbnail read from key
 * thumbnail_video.
 */
package com.github.cyvirel.image.core.data.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ResponseDest (
    var id: String = "",
    var url: String,
    var thumbnail: String,
    @SerializedName("thumbnail_video") var thumbnailVideo: String
)
