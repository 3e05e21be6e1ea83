/*
 * A parcelable style option; selected is mutable yet still part of equals and hashCode.
 */
package com.obverex.photoeditor.apps.data.model

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class StyleData(
    var selected: Boolean = false,
    val id: String,
    val url: String,
    val thumbnail: String
) : Parcelable
