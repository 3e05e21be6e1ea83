/*
 * Posts a notification telling the user that image processing has finished, using the attached
 * MainActivity for strings, resources and system services. showNotification checks the preference
 * and permission, and registers the channel on API 26 and above. It then renders the round
 * launcher icon into a bitmap and fills a NotificationBuilder. Finally it either queues the built
 * notification on the shared side-channel worker or posts it through NotificationSender's manager.
 * onResultCompleted and onResultReady are both plain entry points to that path, and activity must
 * be set before either is called, or nothing is shown.
 */
package app.editor

import android.Manifest
import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.media.RingtoneManager
import android.os.Build
import androidx.core.app.NotificationCompat
import app.compat.ApiCompat
import app.permission.handler.PermissionUtils
import app.preference.defaults.AppHolder
import app.preference.defaults.BooleanDefault
import app.preference.defaults.PreferenceType
import notifications.NotificationBuilder
import notifications.NotificationSender
import notifications.SideChannelTask
import notifications.SideChannelWorker
import com.obverex.photoeditor.apps.R
import com.obverex.photoeditor.apps.ui.activities.MainActivity

class NotificationHelper {
    /**
     * showNotification posts nothing while this is null.
     */
    var activity: MainActivity? = null
    fun showNotification() {
        // Runs only if the "notification_enable" preference (default true) is on and an activity is
        // attached. POST_NOTIFICATIONS is checked only on API level 33 or higher, where it exists
        // as a runtime permission.
        if (AppHolder.getPreference("notification_enable", BooleanDefault(true), PreferenceType.BOOLEAN) && activity != null) {
            /*check permission POST NOTIFICATION*/
            val strArr = arrayOf(Manifest.permission.POST_NOTIFICATIONS)
            // The array holds one permission and both inner branches return, so at most one
            // notification is posted per call; if the permission is denied on API 33 or higher,
            // the loop ends and the call does nothing.
            for (permission in strArr) {
                if (Build.VERSION.SDK_INT < 33 || PermissionUtils.isGranted(permission)) {
                    /*create notification channel*/
                    if (Build.VERSION.SDK_INT >= 26) {
                        // The channel's description is set before it is registered with
                        // NotificationManager, and registering an existing channel again does not
                        // create a duplicate.
                        ApiCompat.prepareChannel()
                        val notificationChannel = ApiCompat.createNotificationChannel(
                            activity?.getString(R.string.app_artooify_notification)
                        )
                        notificationChannel.description =
                            activity?.getString(R.string.app_image_processing_notification)
                        (activity?.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).createNotificationChannel(
                            notificationChannel
                        )
                    }
                    val notificationIntent = Intent(activity, MainActivity::class.java)
                    // NEW_TASK with CLEAR_TASK makes a tap start MainActivity in a fresh task,
                    // clearing the activities already in that task.
                    notificationIntent.flags =
                        Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    val pendingIntent =
                        PendingIntent.getActivity(
                            activity,
                            0,
                            notificationIntent,
                            PendingIntent.FLAG_MUTABLE
                        )
                    val sb = NotificationBuilder(
                        activity!!,
                        "artoonify_notification_channel"
                    )
                    sb.notification.icon = R.drawable.baseline_check_circle_24 // resource icon
                    val drawable = activity!!.getDrawable(R.mipmap.ic_launcher_round)
                    // A null drawable leaves the large icon null; otherwise the drawable is drawn
                    // at its intrinsic size onto an ARGB_8888 bitmap, with bounds covering the
                    // whole canvas, so a 192x192 icon gives a 192x192 bitmap.
                    val bitmap: Bitmap? = if (drawable == null) {
                        null
                    } else {
                        val bmp = Bitmap.createBitmap(
                            drawable.intrinsicWidth,
                            drawable.intrinsicHeight,
                            Bitmap.Config.ARGB_8888
                        )
                        val canvas = Canvas(bmp)
                        drawable.setBounds(0, 0, canvas.width, canvas.height)
                        drawable.draw(canvas)
                        bmp
                    }
                    sb.setLargeIcon(bitmap) // big icon
                    // The title and the text both pass through limitCharSequenceLength before they
                    // are assigned.
                    sb.contentTitle =
                        NotificationBuilder.limitCharSequenceLength(activity?.getString(R.string.app_name))
                    sb.contentText =
                        NotificationBuilder.limitCharSequenceLength(activity?.getString(R.string.app_image_processing_completed))
                    sb.priority = Notification.PRIORITY_DEFAULT
                    sb.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                    sb.contentIntent = pendingIntent
                    // Auto-cancel removes the notification when the user taps it.
                    sb.setAutoCancel(true)
                    val context: Context = activity!!
                    val instance = NotificationSender(context)
                    val notification = sb.build()
                    val extra = NotificationCompat.getExtras(notification)
                    // When the built notification's extras set android.support.useSideChannel,
                    // delivery goes through a SideChannelTask on the shared worker instead of
                    // notify, and the local notification with id 1 is cancelled.
                    if (extra != null && extra.getBoolean("android.support.useSideChannel")) {
                        val appId = context.packageName
                        val sideChannelTask = SideChannelTask(appId, notification)
                        // The lock makes lazy creation of the worker happen once when calls race,
                        // and the worker is built from the application context, so it holds no
                        // reference to the activity.
                        synchronized(NotificationSender.sideChannelLock) {
                            if (NotificationSender.sideChannelWorker == null) {
                                NotificationSender.sideChannelWorker =
                                    SideChannelWorker((context.applicationContext))
                            }
                            NotificationSender.sideChannelWorker!!.handler.obtainMessage(
                                0, sideChannelTask
                            ).sendToTarget()
                        }
                        instance.notificationManager.cancel(null, 1)
                        return
                    }
                    // The tag null and the id 1 are fixed, so each new notification replaces the
                    // one before it.
                    instance.notificationManager.notify(null, 1, notification)
                    return
                }
            }
        }
    }

    /**
     * Both callbacks share one path, so they show identical text.
     */
    fun onResultCompleted() = showNotification()

    fun onResultReady() = showNotification()

    companion object {
        // This field is volatile for access across threads, but getInstance does not read it; it
        // builds a new AiGenerateManager on each call to obtain the helper.
        @Volatile
        @JvmField
        var instance: NotificationHelper? = null

        @JvmStatic
        fun getInstance(): NotificationHelper = AiGenerateManager().getInstance()
    }
}
