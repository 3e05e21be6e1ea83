// Stand-in for Firebase Cloud Messaging FirebaseMessagingService: the app's subclass receives
// messages and new tokens through it; FirebaseMessaging.deliver hands a message to it.
package com.google.firebase.messaging

import android.app.Service
import android.content.Intent
import android.os.IBinder

abstract class FirebaseMessagingService : Service() {

    open fun onMessageReceived(remoteMessage: RemoteMessage) {}

    open fun onNewToken(token: String) {}

    override fun onCreate() {
        super.onCreate()
        FirebaseMessaging.getInstance().register(this)
    }

    override fun onBind(intent: Intent?): IBinder? = null
}
