/*
 * Holds resource ids for the rating and store steps of a custom rate dialog view, including its
 * rating bar; only the subtitles may be null.
 */
package com.github.cyvirel.base.rate_dialog

import androidx.annotation.Keep

@Keep
data class RateViewDialogConfig(
    val titleRateRes: Int,
    val subtitleRateRes: Int? = null,
    val titleStoreRes: Int,
    val subtitleStoreRes: Int? = null,
    val leftRateButtonRes: Int,
    val rightRateButtonRes: Int,
    val leftStoreButtonRes: Int,
    val rightStoreButtonRes: Int,
    val ratingBar: Int,
)
