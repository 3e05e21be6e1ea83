/*
 * Reads and writes the remote notification config, made of an API key, an icon and a click class,
 * as three separate AppHolder preferences. isEnabled reads the feature flag from a shared
 * ConfigStore.
 */
package com.gitlab.dalrevio

import androidx.annotation.Keep
import app.preference.defaults.AppHolder
import app.preference.defaults.IntDefault
import app.preference.defaults.NullDefault
import app.preference.defaults.PreferenceType
import com.gitlab.dalrevio.model.RemoteNotificationConfig
import config.ConfigStore

@Keep
class RemoteNotificationManager {

    /**
     * There is no backing field: every read rebuilds the config from preferences, and every write
     * stores it again.
     */
    var remoteNotificationConfig: RemoteNotificationConfig?
        get() = getRemoteNotificationConfigFromPrefs()
        set(value) = saveRemoteNotificationConfigFromPrefs(value)

    private fun getRemoteNotificationConfigFromPrefs(): RemoteNotificationConfig? {
        // Returns null when the API key or the click class name is missing, or when the class
        // cannot be loaded. The icon defaults to 0.
        val apiKey = AppHolder.get("config_api_key", NullDefault.INSTANCE, PreferenceType) as String? ?: return null
        val icon = (AppHolder.get("config_icon", IntDefault(0), PreferenceType) as Number).toInt()
        val clickClassName = AppHolder.get("config_click_class", NullDefault.INSTANCE, PreferenceType) as String? ?: return null
        val clickClass = try {
            // The stored name is resolved with Class.forName; a ClassNotFoundException makes the
            // whole config null.
            Class.forName(clickClassName)
        } catch (e: ClassNotFoundException) {
            null
        } ?: return null

        return RemoteNotificationConfig(apiKey, icon, clickClass)
    }

    private fun saveRemoteNotificationConfigFromPrefs(config: RemoteNotificationConfig?) {
        // A null config triggers AppHolder.fail("config"), then the writes still run and store a
        // null key, icon 0 and a null class name.
        if (config == null) {
            AppHolder.fail("config")
        }

        AppHolder.put(config?.apiKey, "config_api_key")
        AppHolder.put(config?.icon ?: 0, "config_icon")
        AppHolder.put(config?.clickClassName, "config_click_class")
    }

    /**
     * Creates the shared ConfigStore on first use. The flag defaults to false, so the feature is
     * off unless true has been stored.
     */
    fun isEnabled(): Boolean {
        if (ConfigStore.instance == null) {
            ConfigStore.instance = ConfigStore(6)
        }
        val store = ConfigStore.instance!!
        return store.getBoolean("remote_notification_enabled", false)
    }
}
