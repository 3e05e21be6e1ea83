/*
 * Reaches the system notification manager, and keeps a lock object and a side-channel worker slot
 * that all instances share.
 */
package notifications

import android.app.NotificationManager
import android.content.Context

/** Posts notifications through the system NotificationManager. */
class NotificationSender(context: Context) {

    val notificationManager: NotificationManager =
        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    companion object {
        @JvmField
        val sideChannelLock = Any()

        /**
         * Starts as null; this class never sets it.
         */
        @JvmField
        var sideChannelWorker: SideChannelWorker? = null
    }
}
