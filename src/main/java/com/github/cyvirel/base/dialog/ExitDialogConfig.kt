/*
 * Holds optional exit-dialog title, subtitle and button labels, each as a resource id or a literal
 * string.
 */
package com.github.cyvirel.base.dialog

import androidx.annotation.Keep

/**
 * Keep stops code shrinking from stripping or renaming this class.
 */
@Keep
data class ExitDialogConfig(
    val titleRes: Int? = null,
    val subtitleRes: Int? = null,
    val titleText: String? = null,
    val subtitleText: String? = null,
    val leftButtonRes: Int? = null,
    val rightButtonRes: Int? = null,
    val leftButtonText: String? = null,
    val rightButtonText: String? = null
)
