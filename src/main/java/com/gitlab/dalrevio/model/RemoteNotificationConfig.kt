/*
 * Holds the remote notification setup. clickClassName gives the name that
 * RemoteNotificationManager stores and later resolves again with Class.forName.
 */
package com.gitlab.dalrevio.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class RemoteNotificationConfig(
    val apiKey: String,
    val icon: Int,
    val clickClass: Class<*>
) : Serializable {
    val clickClassName: String
        get() = clickClass.name
}
