/*
 * Holds one toolbar icon: its tag, the side it goes on, and its view.
 */
package com.obverex.photoeditor.apps.ui.toolbar

import android.view.View
import androidx.annotation.Keep

@Keep
data class ToolbarIconData(
    val viewId: String,
    val toolbarLayoutType: ToolbarLayoutType,
    val view: View
)
