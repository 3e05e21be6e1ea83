package com.facebook.appevents

import com.github.cyvirel.base.exit_waiting.ExitDialogIntersConfig

/**
 * Hands the exit dialog's settings to CommonExitWaitingActivity: how the waiting screen looks, and
 * how the app quits once the screen closes.
 */
object ExitWaitingHolder {
    @JvmStatic
    var intersConfig: ExitDialogIntersConfig? = null

    @JvmStatic
    var exitCallback: (() -> Unit)? = null
}
