package config

import android.app.Activity
import app.editor.AppConfigDefaults
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/**
 * The app's remote-config reader over Firebase Remote Config, with the app's defaults
 * (AppConfigDefaults) applied on creation. One shared [instance], created on first use.
 */
class RemoteConfig(@Suppress("UNUSED_PARAMETER") kind: Int) {

    private val remote: FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()

    init {
        @Suppress("UNCHECKED_CAST")
        (AppConfigDefaults.defaults as? Map<String, Any?>)?.let { remote.setDefaultsAsync(it) }
    }

    /** Fetches and activates the remote values; listener gets whether the fetch succeeded. */
    fun fetch(owner: Activity, listener: (Boolean) -> Unit) {
        remote.fetchAndActivate().addOnCompleteListener { listener(it.isSuccessful) }
    }

    fun getString(key: String): String = remote.getString(key)

    fun getId(key: String): String = getString(key)

    fun getBoolean(key: String, defaultValue: Boolean = false): Boolean =
        if (key in remote.getAll()) remote.getBoolean(key) else defaultValue

    fun isEnabled(key: String, defaultValue: Boolean = false): Boolean = getBoolean(key, defaultValue)

    fun getLong(key: String): Long = remote.getLong(key)

    fun getNumber(key: String): Double = remote.getDouble(key)

    fun keysWithPrefix(prefix: String): Set<String> = remote.getAll().keys.filter { it.startsWith(prefix) }.toSet()

    companion object {
        @JvmField
        var instance: RemoteConfig? = null

        @JvmStatic
        fun getInstance(): RemoteConfig = instance ?: RemoteConfig(6).also { instance = it }

        /** The same shared instance, under the name the exit dialog reads (prefs.AppPrefs). */
        @JvmStatic
        var mainPrefs: RemoteConfig?
            get() = instance
            set(value) {
                instance = value
            }
    }
}
