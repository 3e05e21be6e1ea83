package X3

import android.app.Activity
import app.core.BarsUtils
import app.ui.systembars.BaseStateHolder
import app.ui.systembars.IconType

/** Asks for this state and icon style of the status bar. */
fun Activity.darkenSystemBars(type: BaseStateHolder, iconType: IconType) = BarsUtils.setStatusBarStyle(this, type, iconType)

/** Asks for this state and icon style of the navigation bar. */
fun Activity.brightenSystemBars(type: BaseStateHolder, iconType: IconType) = BarsUtils.setNavigationBarStyle(this, type, iconType)
