package com.github.cyvirel.utils.service

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

/**
 * Common base of the app's messaging services. handleNewToken and handleMessage run the
 * FirebaseMessagingService handling of a token or a message for a subclass, on the service given.
 */
open class CommonFirebaseMessagingService : FirebaseMessagingService() {
    private fun baseNewToken(token: String) = super.onNewToken(token)

    private fun baseMessageReceived(message: RemoteMessage) = super.onMessageReceived(message)

    companion object {
        @JvmStatic
        fun handleNewToken(self: CommonFirebaseMessagingService, token: String, service: FirebaseMessagingService) =
            self.baseNewToken(token)

        @JvmStatic
        fun handleMessage(self: CommonFirebaseMessagingService, message: RemoteMessage, service: FirebaseMessagingService) =
            self.baseMessageReceived(message)
    }
}
