// Stand-in for Firebase Remote Config: no server here, so fetching activates the app's own
// defaults and every value answers from them.
package com.google.firebase.remoteconfig

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class FirebaseRemoteConfig private constructor() {

    private val defaults = mutableMapOf<String, Any?>()
    private val active = mutableMapOf<String, Any?>()

    fun setDefaultsAsync(values: Map<String, Any?>): Task<Void?> {
        defaults.putAll(values)
        return Tasks.forResult(null)
    }

    fun fetchAndActivate(): Task<Boolean> {
        // Nothing is fetched from a server: the defaults are copied into the active values. Remote
        // Config fetches from its backend first.
        val changed = active != defaults
        active.clear()
        active.putAll(defaults)
        return Tasks.forResult(changed)
    }

    private fun value(key: String): Any? = if (key in active) active[key] else defaults[key]

    fun getString(key: String): String = value(key)?.toString() ?: ""

    fun getBoolean(key: String): Boolean = when (val v = value(key)) {
        is Boolean -> v
        is String -> v.equals("true", true) || v == "1"
        is Number -> v.toLong() != 0L
        else -> false
    }

    fun getLong(key: String): Long = when (val v = value(key)) {
        is Number -> v.toLong()
        is String -> v.toLongOrNull() ?: 0L
        else -> 0L
    }

    fun getDouble(key: String): Double = when (val v = value(key)) {
        is Number -> v.toDouble()
        is String -> v.toDoubleOrNull() ?: 0.0
        else -> 0.0
    }

    /**
     * Gives raw values, not the FirebaseRemoteConfigValue objects that Remote Config returns.
     */
    fun getAll(): Map<String, Any?> = defaults + active

    companion object {
        private val shared by lazy { FirebaseRemoteConfig() }

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = shared
    }
}
