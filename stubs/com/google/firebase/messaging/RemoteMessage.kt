// Stand-in for Firebase Cloud Messaging RemoteMessage: a data message as the app receives it.
package com.google.firebase.messaging

class RemoteMessage(val data: Map<String, String>, val from: String? = null, val messageId: String? = null)
