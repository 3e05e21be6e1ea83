/*
 * Enabled defaults to false, and each style resource id defaults to null.
 */
package com.github.cyvirel.base.exit_waiting

import androidx.annotation.Keep

@Keep
data class ExitDialogIntersConfig(
    val enabled: Boolean = false,
    val text1Color: Int? = null,
    val text2Color: Int? = null,
    val background: Int? = null,
)
