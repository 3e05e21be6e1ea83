// Stand-in for Firebase Cloud Messaging FirebaseMessaging: gives this install a token and hands
// pushes (from the local backend) to the registered messaging services.
package com.google.firebase.messaging

import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.os.Handler
import android.os.Looper
import com.google.android.gms.tasks.Task
import com.google.firebase.FirebaseApp
import com.google.android.gms.tasks.Tasks
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList

class FirebaseMessaging private constructor() {

    private var currentToken: String? = null
    private val services = CopyOnWriteArrayList<FirebaseMessagingService>()

    var isAutoInitEnabled = true

    val token: Task<String>
        get() = Tasks.forResult(currentToken ?: newToken())

    private fun newToken(): String {
        val t = "standin-" + UUID.randomUUID().toString().replace("-", "")
        currentToken = t
        startManifestServices()
        services.forEach { it.onNewToken(t) }
        return t
    }

    fun deleteToken(): Task<Void?> {
        currentToken = null
        return Tasks.forResult(null)
    }

    /** Registers a service that receives messages and tokens, as the manifest entry does. */
    fun register(service: FirebaseMessagingService) {
        if (services.none { it === service }) services.add(service)
    }

    /** Delivers a data message on the main thread to every registered service. */
    fun deliver(message: RemoteMessage) {
        Handler(Looper.getMainLooper()).post {
            startManifestServices()
            services.forEach { it.onMessageReceived(message) }
        }
    }

    /**
     * Creates the app's messaging services (the manifest's MESSAGING_EVENT services) that are not
     * running yet, as the system does before it hands them a message: instance, base context,
     * onCreate, which registers them here.
     */
    private fun startManifestServices() {
        val context = runCatching { FirebaseApp.getInstance().applicationContext }.getOrNull() ?: return
        val intent = Intent("com.google.firebase.MESSAGING_EVENT").setPackage(context.packageName)
        for (info in context.packageManager.queryIntentServices(intent, 0)) {
            val name = info.serviceInfo?.name ?: continue
            // A service left from an earlier start of the application is replaced.
            services.removeAll { it.javaClass.name == name && it.baseContext?.applicationContext !== context }
            if (services.any { it.javaClass.name == name }) continue
            val service = Class.forName(name).getDeclaredConstructor().newInstance() as FirebaseMessagingService
            ContextWrapper::class.java.getDeclaredMethod("attachBaseContext", Context::class.java)
                .apply { isAccessible = true }
                .invoke(service, context)
            service.onCreate()
        }
    }

    companion object {
        private val shared by lazy { FirebaseMessaging() }

        /** The data-transport factory provider that delivery metrics use; this stand-in has none. */
        @JvmField
        val l: java.util.function.Supplier<Any?> = java.util.function.Supplier { null }

        @JvmStatic
        fun getInstance(): FirebaseMessaging = shared
    }
}
