/*
 * Reads the stored messaging token from the app's default preferences.
 */
package app.data.repository

import android.content.Context
import app.preference.defaults.AppHolder
import app.preference.defaults.PreferenceType
import app.preference.defaults.StringDefault

/** The messaging token that ImageFirebaseMessagingService.onNewToken keeps under "fcm_token". */
class OutputCache(val context: Context) {
    /**
     * Null when no token has been saved yet, since the default is a null string.
     */
    fun getToken(): String? = AppHolder.get("fcm_token", StringDefault(null), PreferenceType.DEFAULT) as String?
}
