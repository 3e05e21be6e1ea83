/*
 * Fetches the list of remote notifications from the /notification endpoint, using the API key from
 * the stored remote notification config.
 */
package com.gitlab.dalrevio

import android.content.Context
import androidx.annotation.Keep
import app.coroutine.ContinuationCallback
import com.obverex.photoeditor.apps.data.model.Resource
import com.gitlab.dalrevio.model.NotificationData
import fc.w_2
import kotlinx.coroutines.suspendCancellableCoroutine
import request.ApiRequest

@Keep
class RemoteNotificationRepository(private val context: Context) {

    /**
     * Suspends until ContinuationCallback resumes the coroutine with the ApiRequest result. It
     * throws IllegalStateException when no complete config is stored.
     */
    suspend fun getNotificationList(
    ): Resource<List<NotificationData>> {
        return suspendCancellableCoroutine {
            RemoteNotificationManager().remoteNotificationConfig?.let { remoteNotificationConfig ->
                ApiRequest(
                    context = context,
                    apiKey = remoteNotificationConfig.apiKey,
                    modelClass = NotificationData::class.java,
                    endPoint = "/notification",
                    type = w_2.a,
                    continuation = ContinuationCallback(it)
                ).fetch()
            } ?: throw IllegalStateException("RemoteNotificationConfig is not set")
        }
    }
}
