/*
 * Immutable value pairing a title, two drawable resource IDs and a MENU value.
 */
package com.obverex.photoeditor.apps.data.model

import androidx.annotation.DrawableRes
import androidx.annotation.Keep

@Keep
data class HomeItem(
    val title: String,
    @DrawableRes val iconResId: Int,
    @DrawableRes val imageResId: Int,
    val menu: MENU
)
