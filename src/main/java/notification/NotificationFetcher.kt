/*
 * Loads the notification list for a manager, either reusing what q_2.a returns or requesting a
 * fresh list from the repository held in manager.b. The refresh flag picks the branch. When it is
 * false, a non-null q_2.a result goes straight to q_2.b, and the repository is asked only when
 * that result is null. When it is true, the repository is called first, a successful list goes to
 * q_2.f and then q_2.b, and a failure falls back to the q_2.a result.
 */
package notification

import com.gitlab.dalrevio.RemoteNotificationRepository
import com.google.firebase.messaging.q_2
import logging.Logger
import resource.Failure
import resource.Loading
import resource.Success

class NotificationFetcher(
    private val refresh: Boolean,
    private val manager: q_2
) {
    private companion object {
        const val TAG = "ADH_RemoteNotification"
    }

    suspend fun fetch() {

        if (!refresh) {
            Logger.info(tag = TAG, message = "Using cached notifications data")
            val cached = q_2.a(manager)
            if (cached != null) {
                Logger.info(tag = TAG, message = "Found ${cached.size} cached notifications")
                q_2.b(manager,cached)

            } else {
                Logger.info(tag = TAG, message = "No cached notifications found, fetching from API")
                // The cast requires manager.b to be a RemoteNotificationRepository, or it throws
                // ClassCastException; a Failure, Loading, or Success with null data ends here
                // without calling q_2.b.
                val result = (manager.b as RemoteNotificationRepository).getNotificationList()
                if (result is Success) {
                    result.data?.let {
                        q_2.f(manager,it)
                        q_2.b(manager,it)
                    }
                }

            }
        } else {
            Logger.info(tag = TAG, message = "Fetching new notifications data")
            val result = (manager.b as RemoteNotificationRepository).getNotificationList()

            when (result) {
                is Success -> {
                    result.data?.let {
                        q_2.f(manager,it)
                    }
                    // manager.k runs on every Success, even when data is null, after q_2.f has
                    // received any non-null list.
                    manager.k()
                    q_2.b(manager,result.data)
                }

                is Failure -> {
                    // A missing message or code is logged as "Unknown error" or 500, so a Failure
                    // with a null errorCode logs "(Code: 500)".
                    Logger.error(
                        tag = TAG,
                        message = "Error fetching notifications: ${result.message ?: "Unknown error"} (Code: ${result.errorCode ?: 500})"
                    )

                    // Fall back to cached data when the request fails
                    val cached = q_2.a(manager)
                    // If q_2.a also returns null, the failure ends with only the error logged.
                    if (cached != null) {
                        Logger.info(
                            tag = TAG,
                            message = "Using cached notification data due to API error"
                        )
                        q_2.b(manager,cached)
                    }
                }

                is Loading -> Logger.info(TAG, "Loading notifications...")
            }
        }
    }

}
