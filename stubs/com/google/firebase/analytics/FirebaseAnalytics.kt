// Stand-in for Firebase Analytics: keeps logged events, user id, properties and consent in memory.
package com.google.firebase.analytics

import android.content.Context
import android.os.Bundle
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.UUID

class FirebaseAnalytics private constructor(context: Context) {

    enum class ConsentType { AD_STORAGE, ANALYTICS_STORAGE, AD_USER_DATA, AD_PERSONALIZATION }

    enum class ConsentStatus { GRANTED, DENIED }

    /** One logged event: its name, parameters and the time it was logged. */
    class LoggedEvent(val name: String, val params: Bundle?, val timeMillis: Long)

    private val instanceId: String = context.getSharedPreferences("firebase_analytics_standin", Context.MODE_PRIVATE).let { prefs ->
        prefs.getString("app_instance_id", null) ?: UUID.randomUUID().toString().replace("-", "").also {
            prefs.edit().putString("app_instance_id", it).apply()
        }
    }

    val events: MutableList<LoggedEvent> = mutableListOf()
    val userProperties: MutableMap<String, String?> = mutableMapOf()
    val consent: MutableMap<ConsentType, ConsentStatus> = mutableMapOf()
    var currentUserId: String? = null
        private set
    var collectionEnabled = true
        private set

    val appInstanceId: Task<String>
        get() = Tasks.forResult(instanceId)

    fun logEvent(name: String, params: Bundle?) {
        // Events only go into the in-memory list and are never sent. Firebase Analytics uploads
        // logged events instead.
        if (collectionEnabled) synchronized(events) { events.add(LoggedEvent(name, params, System.currentTimeMillis())) }
    }

    fun setUserId(id: String?) {
        currentUserId = id
    }

    fun setUserProperty(name: String, value: String?) {
        userProperties[name] = value
    }

    fun setConsent(consentSettings: Map<ConsentType, ConsentStatus>) {
        consent.putAll(consentSettings)
    }

    fun setAnalyticsCollectionEnabled(enabled: Boolean) {
        collectionEnabled = enabled
    }

    companion object {
        private var instance: FirebaseAnalytics? = null

        @JvmStatic
        @Synchronized
        fun getInstance(context: Context): FirebaseAnalytics =
            instance ?: FirebaseAnalytics(context.applicationContext ?: context).also { instance = it }
    }
}
