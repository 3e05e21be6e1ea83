/*
 * Serializable record of one notification: its texts, day, time string and the id that
 * NotificationReceiver requires to be something other than -1.
 */
package com.gitlab.dalrevio.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class StoredNotification(
    val title: String,
    val description: String,
    val day: NotificationDay,
    val time: String,
    val notificationId: Int
) : Serializable
