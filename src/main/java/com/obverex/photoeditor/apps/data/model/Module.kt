/*
 * Holds a module's internal name, title and description as a Serializable value with data-class
 * equality.
 */
package com.obverex.photoeditor.apps.data.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class Module(
    val moduleName: String,
    val title: String,
    val description: String
) : Serializable
