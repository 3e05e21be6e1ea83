package app.core

import android.app.Activity
import app.ui.systembars.BaseStateHolder
import app.ui.systembars.IconType

/** Asks for this state and icon style of this activity's status bar. */
fun Activity.applyStatusBar(edgeToEdgeType: BaseStateHolder, iconType: IconType) =
    BarsUtils.setStatusBarStyle(this, edgeToEdgeType, iconType)

/** Asks for this state and icon style of this activity's navigation bar. */
fun Activity.applyNavigationBar(edgeToEdgeType: BaseStateHolder, iconType: IconType) =
    BarsUtils.setNavigationBarStyle(this, edgeToEdgeType, iconType)
