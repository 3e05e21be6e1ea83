package prefs

import app.model.PreferenceDefault
import app.preference.defaults.AppHolder
import app.preference.defaults.PreferenceType

/** The app's preference store (AppHolder) under the name the notification scheduler uses. */
object Prefs {
    @JvmStatic
    fun get(key: String, default: PreferenceDefault, type: PreferenceType): Any? = AppHolder.get(key, default, type)

    @JvmStatic
    fun put(value: Any?, key: String) = AppHolder.put(value, key)
}
