// Stand-in for Firebase Crashlytics: records exceptions, logs and keys in memory and "sends"
// them by moving them to the sent list.
package com.google.firebase.crashlytics

import android.util.Log
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class FirebaseCrashlytics private constructor() {

    /**
     * Collection starts off here. In Crashlytics it is on unless the app's manifest turns it off.
     */
    var collectionEnabled = false
        private set
    val unsentReports: MutableList<Throwable> = mutableListOf()
    val sentReports: MutableList<Throwable> = mutableListOf()
    val logs: MutableList<String> = mutableListOf()
    val customKeys: MutableMap<String, String> = mutableMapOf()
    var currentUserId: String? = null
        private set

    fun setCrashlyticsCollectionEnabled(enabled: Boolean) {
        collectionEnabled = enabled
    }

    fun recordException(throwable: Throwable) {
        Log.w("FirebaseCrashlytics", "recordException", throwable)
        // A report always waits in the unsent list until sendUnsentReports, whatever
        // collectionEnabled says.
        synchronized(unsentReports) { unsentReports.add(throwable) }
    }

    fun log(message: String) {
        logs.add(message)
    }

    fun setCustomKey(key: String, value: String) {
        customKeys[key] = value
    }

    fun setUserId(id: String) {
        currentUserId = id
    }

    fun checkForUnsentReports(): Task<Boolean> = Tasks.forResult(synchronized(unsentReports) { unsentReports.isNotEmpty() })

    fun sendUnsentReports() {
        synchronized(unsentReports) {
            sentReports.addAll(unsentReports)
            unsentReports.clear()
        }
    }

    fun deleteUnsentReports() {
        synchronized(unsentReports) { unsentReports.clear() }
    }

    companion object {
        private val shared by lazy { FirebaseCrashlytics() }

        @JvmStatic
        fun getInstance(): FirebaseCrashlytics = shared
    }
}
