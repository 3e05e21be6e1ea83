/*
 * Pairs a module id with its display name and an Int icon value as a Parcelable generated by
 * @Parcelize.
 */
package com.obverex.photoeditor.apps.data.model

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class ModuleMenu(
    val moduleId: String,
    val moduleName: String,
    val moduleIcon: Int
) : Parcelable
