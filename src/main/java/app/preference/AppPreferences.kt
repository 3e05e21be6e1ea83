package app.preference

import app.preference.defaults.AppHolder

/** Writes into the app's preference store (AppHolder), value first. */
object AppPreferences {
    @JvmStatic
    fun putLong(value: Long, key: String) = AppHolder.put(value, key)
}
