/*
 * Posts remote notifications and records their display in analytics, and it handles the broadcasts
 * that ask for a notification to be shown. onReceive runs several checks in order: the remote
 * feature flag, then click reports, then the action check, then the user preference and then
 * validation of the extras. Only after all of these pass does it take a wake lock, call
 * showNotification and hand the id to NotificationScheduler for rescheduling. The extras that
 * showNotification puts on the tap intent use the same keys that onReceive reads when it counts a
 * click.
 */
package com.gitlab.dalrevio

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.PowerManager
import android.util.Log
import androidx.core.app.NotificationCompat
import app.analytics.Analytics
import app.compat.ApiCompat
import app.hooks.Logger2
import app.preference.defaults.AppHolder
import app.preference.defaults.BooleanDefault
import app.preference.defaults.PreferenceType
import app.notify.NotificationScheduler

class NotificationReceiver() : BroadcastReceiver() {

    companion object {
        @JvmStatic
        fun showNotification(context: Context, title: String, description: String, notificationId: Int) {
            try {
                val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

                // Create notification channel
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    val channel = ApiCompat.createRemoteChannel(title)
                    channel.description = description
                    channel.enableVibration(true)
                    notificationManager.createNotificationChannel(channel)
                }

                // Each access to remoteNotificationConfig rereads preferences. When no complete
                // config is stored, smallIcon and clickClass are both null and the fallbacks below
                // are used.
                val config = RemoteNotificationManager().remoteNotificationConfig
                val smallIcon = config?.icon
                val clickClass = RemoteNotificationManager().remoteNotificationConfig?.clickClass
                // The tap target is the configured click class if one is set, otherwise the app's
                // launch intent, otherwise an empty Intent.
                val resultIntent = (clickClass?.let { Intent(context, it) }
                    ?: context.packageManager.getLaunchIntentForPackage(context.packageName)
                    ?: Intent()).apply {
                    // NEW_TASK is required to start an activity from a non-activity context, and
                    // CLEAR_TASK removes whatever was already in that task.
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    // These extras use the keys onReceive checks for a click, so a tap can be
                    // reported with the same id, title and description.
                    putExtra("notification_id", notificationId)
                    putExtra("notification_clicked", true)
                    putExtra("title", title)
                    putExtra("description", description)
                }

                // Using notificationId as the request code keeps one PendingIntent per id.
                // FLAG_UPDATE_CURRENT replaces the extras of an existing intent with that id, and
                // Android 12 and later require an explicit mutability flag.
                val resultPendingIntent = PendingIntent.getActivity(
                    context,
                    notificationId,
                    resultIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )

                // The small icon falls back to the system info icon only when config is null; a
                // stored icon value of 0 is passed through unchanged.
                val notificationBuilder = NotificationCompat.Builder(context, "remote_notification_channel")
                    .setContentTitle(title)
                    .setContentText(description)
                    .setAutoCancel(true)
                    .setPriority(NotificationCompat.PRIORITY_HIGH)
                    .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                    .setContentIntent(resultPendingIntent)
                    .setColor(context.getColor(android.R.color.white))
                    .setSmallIcon(smallIcon ?: android.R.drawable.ic_dialog_info)

                // Posting with an id that is already showing replaces that notification instead of
                // adding a second one.
                notificationManager.notify(notificationId, notificationBuilder.build())
                Logger2.debug("ADH_RemoteNotification", "Successfully showed notification: $title")

                // Track notification show
                val showBundle = Bundle().apply {
                    putString("title", title)
                    putString("description", description)
                    putInt("notification_id", notificationId)
                    // show_time is the epoch time in milliseconds, stored as a string.
                    putString("show_time", System.currentTimeMillis().toString())
                }
                Analytics.logEvent(context, "remote_notification_show", showBundle)

            } catch (e: Exception) {
                Log.e("ADH_RemoteNotification", "Failed to show notification", e)
            }
        }
    }

    override fun onReceive(context: Context, intent: Intent) {
        Logger2.debug("ADH_RemoteNotification", "NotificationReceiver.onReceive called with action: ${intent.action}")

        // The ConfigStore flag defaults to false and is checked before click handling, so clicks
        // are not tracked while the feature is off.
        if (!RemoteNotificationManager().isEnabled()) {
            Logger2.debug("ADH_RemoteNotification", "Remote notifications are disabled")
            return
        }

        // Handle notification click
        if (intent.getBooleanExtra("notification_clicked", false)) {
            // -1 is the missing-id sentinel; a click without an id only returns and logs nothing
            // to analytics.
            val notificationId = intent.getIntExtra("notification_id", -1)
            val title = intent.getStringExtra("title") ?: ""
            val description = intent.getStringExtra("description") ?: ""

            if (notificationId != -1) {
                // Track notification click
                val clickBundle = Bundle().apply {
                    putString("title", title)
                    putString("description", description)
                    putInt("notification_id", notificationId)
                }
                Analytics.logEvent(context, "remote_notification_click", clickBundle)
                Logger2.debug("ADH_RemoteNotification", "Notification clicked - ID: $notificationId, Title: $title")
            }
            return
        }

        // Handle scheduled notification show
        if (intent.action != "com.gitlab.dalrevio.SHOW_NOTIFICATION") {
            Logger2.warn("ADH_RemoteNotification", "Received intent with unexpected action: ${intent.action}")
            return
        }

        // Check if notifications are enabled by user preference
        AppHolder.context = context
        // AppHolder.context is set before this read. The user switch defaults to true, so it
        // blocks only when it has been stored as false.
        val prefs = AppHolder.get("remote_notification_enabled", BooleanDefault(true), PreferenceType) as Boolean
        if (!prefs) {
            Logger2.debug("ADH_RemoteNotification", "Remote notifications are disabled by prefs")
            return
        }

        val title = intent.getStringExtra("title")
        val description = intent.getStringExtra("description")
        val notificationId = intent.getIntExtra("notification_id", -1)

        Logger2.debug("ADH_RemoteNotification", "Received notification data - Title: $title, Description: $description, ID: $notificationId")

        // Blank text or a missing id stops here. A real id of -1 looks the same as a missing one
        // and is also rejected.
        if (title.isNullOrEmpty() || description.isNullOrEmpty() || notificationId == -1) {
            Logger2.warn("ADH_RemoteNotification", "Missing required data - Title: $title, Description: $description, ID: $notificationId")
            return
        }

        // Acquire wake lock to ensure notification shows even when device is sleeping
        var wakeLock: PowerManager.WakeLock? = null

        // showNotification catches its own errors, so rescheduling still runs when posting fails.
        // This catch therefore covers the wake lock and scheduler calls.
        try {
            val powerManager = context.getSystemService(Context.POWER_SERVICE) as PowerManager
            // A partial wake lock keeps the CPU running with the screen off until the notification
            // has been posted.
            wakeLock = powerManager.newWakeLock(
                PowerManager.PARTIAL_WAKE_LOCK,
                "RemoteNotification:NotificationWakeLock"
            )
            // With a timeout the lock releases itself after 10000 ms, even if the finally block
            // never runs.
            wakeLock.acquire(10000) // 10 seconds timeout

            // Show notification using static method
            showNotification(context, title, description, notificationId)

            // Reschedule this notification
            NotificationScheduler(10).rescheduleById(notificationId)

        } catch (e: Exception) {
            Log.e("ADH_RemoteNotification", "Error showing notification", e)
        } finally {
            // isHeld is checked because the timeout may already have released the lock, and
            // releasing a lock that is not held throws.
            if (wakeLock != null && wakeLock.isHeld) {
                wakeLock.release()
            }
        }
    }
}
