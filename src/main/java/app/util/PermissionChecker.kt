package app.util

import android.content.Context
import analytics.Analytics

/** Reports the outcome of a runtime-permission request. */
object PermissionChecker {
    @JvmStatic
    fun logEvent(context: Context, eventName: String) {
        Analytics.logEvent(context, eventName)
    }
}
