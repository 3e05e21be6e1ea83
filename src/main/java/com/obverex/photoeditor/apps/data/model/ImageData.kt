/*
 * Wraps a single image Uri as a Parcelable whose implementation is generated by @Parcelize.
 */
package com.obverex.photoeditor.apps.data.model

import android.net.Uri
import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class ImageData(
    val image: Uri
) : Parcelable
