/*
 * Holds optional styling for a subscription tracking dialog: background resources and text sizes
 * in sp.
 */
package com.github.cyvirel.base.dialog

import androidx.annotation.Keep
import com.github.cyvirel.utils.R

/**
 * Only the button text colour is non-null; it defaults to R.color.adh_color_white when no colour
 * is passed.
 */
@Keep
data class SubscriptionTrackingDialogConfig(
    val backgroundRes: Int? = null,
    val buttonBackgroundRes: Int? = null,
    val buttonTextColorRes: Int = R.color.adh_color_white,
    val appNameTextSizeSp: Float? = null,
    val descriptionTextSizeSp: Float? = null,
    val noPremiumDescriptionTextSizeSp: Float? = null
)
