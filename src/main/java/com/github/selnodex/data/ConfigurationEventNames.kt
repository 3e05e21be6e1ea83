/*
 * Sealed base for event names, each instance carrying one eventName string.
 */
package com.github.selnodex.data

import androidx.annotation.Keep

@Keep
sealed class ConfigurationEventNames(val eventName: String)
