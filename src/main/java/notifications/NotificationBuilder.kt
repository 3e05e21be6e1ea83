package notifications

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import androidx.core.app.NotificationCompat

/**
 * Collects the parts of one notification under the names NotificationHelper sets, and builds it
 * through androidx.core's NotificationCompat.Builder.
 */
class NotificationBuilder(private val context: Context, private val channelId: String) {

    /** Holds the small icon (`notification.icon`) until build(). */
    val notification = Notification()
    var contentTitle: CharSequence? = null
    var contentText: CharSequence? = null
    var priority: Int = NotificationCompat.PRIORITY_DEFAULT
    var contentIntent: PendingIntent? = null
    private var largeIcon: Bitmap? = null
    private var sound: Uri? = null
    private var autoCancel = false

    fun setLargeIcon(bitmap: Bitmap?) {
        largeIcon = bitmap
    }

    fun setSound(uri: Uri?) {
        sound = uri
    }

    fun setAutoCancel(cancel: Boolean) {
        autoCancel = cancel
    }

    fun build(): Notification = NotificationCompat.Builder(context, channelId)
        .setSmallIcon(notification.icon)
        .setLargeIcon(largeIcon)
        .setContentTitle(contentTitle)
        .setContentText(contentText)
        .setPriority(priority)
        .setSound(sound)
        .setContentIntent(contentIntent)
        .setAutoCancel(autoCancel)
        .build()

    companion object {
        private const val MAX_CHARSEQUENCE_LENGTH = 5 * 1024

        /** Texts longer than the platform keeps are cut to that length. */
        @JvmStatic
        fun limitCharSequenceLength(text: CharSequence?): CharSequence? {
            if (text == null || text.length <= MAX_CHARSEQUENCE_LENGTH) return text
            return text.subSequence(0, MAX_CHARSEQUENCE_LENGTH)
        }
    }
}
