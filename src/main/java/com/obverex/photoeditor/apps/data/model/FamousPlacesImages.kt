/*
 * Serializable record pairing two image URLs under one id, kept by @Keep.
 */
package com.obverex.photoeditor.apps.data.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class FamousPlacesImages(
    val id: String,
    val image_url_1: String,
    val image_url_2: String
):Serializable
