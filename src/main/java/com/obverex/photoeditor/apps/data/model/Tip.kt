/*
 * Holds tip content as resource ids; the image is optional.
 */
package com.obverex.photoeditor.apps.data.model

import androidx.annotation.Keep

@Keep
data class Tip(
    val titleRes: Int,
    val textRes: Int,
    val imageRes: Int? = null
)
