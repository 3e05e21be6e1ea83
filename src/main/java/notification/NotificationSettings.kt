package notification

import android.content.Intent

/**
 * What the app's local notifications show, set once by the application at start: the small icon,
 * the reminder image and the intent a tap opens (the splash screen, flagged as a notification
 * click).
 */
class NotificationSettings(
    @JvmField val iconRes: Int,
    @JvmField val drawableRes: Int,
    @JvmField val clickIntent: Intent?
) {
    companion object {
        @JvmField
        var instance: NotificationSettings? = null

        @JvmStatic
        fun getInstance(): NotificationSettings = instance!!
    }
}
