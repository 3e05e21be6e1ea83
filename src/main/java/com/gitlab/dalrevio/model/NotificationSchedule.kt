/*
 * Stores a day, hour and minute. storageTime renders hour 9 and minute 5 as "09:05", and Locale.US
 * keeps the digits ASCII on every device locale.
 */
package com.gitlab.dalrevio.model

import androidx.annotation.Keep
import java.io.Serializable
import java.util.Locale

@Keep
data class NotificationSchedule(
    val day: NotificationDay,
    val hourOfDay: Int,
    val minute: Int
) : Serializable {

    fun storageTime(): String {
        return String.format(Locale.US, "%02d:%02d", hourOfDay, minute)
    }
}
