/*
 * Schedules and shows a recurring local notification whose timing and content come from remote
 * config. scheduleNextAlarm adds a configured day period to the stored last-notification time and
 * sets one wake-up alarm aimed back at this receiver. onReceive records the current time, shows
 * the notification if config enables it with a title and text, then reschedules, so each firing
 * sets up the next one. The timestamp must be written before rescheduling.
 */
package com.jalvirio.periodic

import android.app.AlarmManager
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.media.RingtoneManager
import android.os.Build
import androidx.core.app.NotificationCompat
import app.compat.ApiCompat
import config.RemoteConfig
import logging.Logger
import notifyme.NotificationData
import notifyme.PrefStore
import notification.NotificationSettings as NotificationState
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit

open class AlarmReceiver : BroadcastReceiver() {

    companion object {

        /**
         * Each call uses the same component intent and request code, so it replaces any earlier
         * alarm instead of adding another.
         */
        @JvmStatic
        fun scheduleNextAlarm(context: Context) {

            val am =
                context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            val intent = Intent(context, AlarmReceiver::class.java)
            val pi = PendingIntent.getBroadcast(
                context, 4241, intent,
                PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )

            val c = RemoteConfig.getInstance()
            val dayCount = c.getLong("notif_periodic_day_period")
            val dayMillis = TimeUnit.DAYS.toMillis(dayCount)
            val minMillis = HALF_DAY_MILLIS
            // The period is the configured day count in milliseconds but never less than twelve
            // hours: 0 gives 12 hours and 3 gives 72 hours.
            val periodMillis = maxOf(dayMillis, minMillis)

            val sp = PrefStore.getInstance(context)
            var lastNotifTime = sp.prefs.getLong("last_notif_time", 0L)
            // When no timestamp is stored, lastNotifTime is 0, so this sum lies in the past and
            // the check below schedules one period from now.
            var nextTriggerTime = lastNotifTime + periodMillis

            // If the computed trigger time has already passed, schedule one period from now
            if (nextTriggerTime < System.currentTimeMillis()) {
                nextTriggerTime = System.currentTimeMillis() + periodMillis;
            }

            val calendar = Calendar.getInstance()
            calendar.timeInMillis = nextTriggerTime
            val hour: Int = calendar[Calendar.HOUR_OF_DAY]
            // Triggers from 22:00 through 07:59 move 12 hours later, so 23:00 becomes 11:00 and
            // 02:00 becomes 14:00.
            if (hour >= 22 || hour < 8) {
                val adjustedTime = nextTriggerTime + TimeUnit.HOURS.toMillis(12)
                val s = "Notification time adjusted from ${Date(nextTriggerTime)} to ${Date(adjustedTime)} to avoid inappropriate hours"
                Logger.d("ADH_PERIODIC_NOTIF", s)
                nextTriggerTime = adjustedTime
            }

            Logger.d("ADH_PERIODIC_NOTIF", "Next Trigger: ${Date(nextTriggerTime)}")

            am.cancel(pi);
            // RTC_WAKEUP wakes the device at wall-clock time, but from API 19 on set() is inexact
            // and may fire later.
            am.set(AlarmManager.RTC_WAKEUP, nextTriggerTime, pi);
        }

        @JvmField
        val HALF_DAY_MILLIS: Long = TimeUnit.HOURS.toMillis(12)
    }

    final override fun onReceive(context: Context, intent: Intent) {

        val currentTimeMillis = System.currentTimeMillis()
        Logger.i("ADH_PERIODIC_NOTIF", "Notification time reached at ${Date(currentTimeMillis)}")

        val sp = PrefStore.getInstance(context)
        // This is stored before rescheduling so the next period counts from this firing; apply()
        // writes asynchronously.
        sp.prefs.edit().putLong("last_notif_time", currentTimeMillis).apply()

        val c = RemoteConfig.getInstance()
        val isEnabled = c.getBoolean("notif_periodic_enabled", false)
        if (!isEnabled) {
            Logger.d("ADH_PERIODIC_NOTIF", "Notification is disabled")
        } else {
            val value = c.getString("notif_periodic_title")
            val text = c.getString("notif_periodic_text")
            val state = NotificationState.getInstance()
            val data = NotificationData(value, text, state.iconRes, state.drawableRes)
            // Both title and text are required for a notification to be shown
            if (value.isEmpty() || text.isEmpty()) {
                data.enabled = false;
            }
            if (!data.enabled) {
                Logger.e("ADH_PERIODIC_NOTIF", "Unvalid notification!!")
            } else {
                showNotification(context, data)
                Logger.d(
                    "ADH_PERIODIC_NOTIF",
                    "Notification send at ${Date(System.currentTimeMillis())}\n$data"
                )
            }
        }

        // This runs whether or not a notification was shown, so alarms keep chaining while the
        // feature is disabled.
        scheduleNextAlarm(context)
    }

    private fun showNotification(context: Context, data: NotificationData) {

        val nm = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val channelId = "notify_me"

        // Channels exist only from Android O, where the builder's channelId must name an existing
        // channel or nothing is shown.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = ApiCompat.createNotifyChannel()
            nm.createNotificationChannel(channel)
        }

        val builder = NotificationCompat.Builder(context, channelId)
        builder.setContentTitle(data.title)
        builder.setContentText(data.text)
        builder.setSmallIcon(data.iconRes)
        val sound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        builder.setSound(sound);
        builder.setAutoCancel(true)
        builder.setLargeIcon(BitmapFactory.decodeResource(context.resources, data.imageRes))

        // The configured click intent comes first, with the app's launch intent as fallback; if
        // both are null, the !! below throws.
        var activityIntent = NotificationState.getInstance().clickIntent as Intent?
        if (activityIntent == null) {
            activityIntent = context.packageManager.getLaunchIntentForPackage(context.packageName)
        }

        activityIntent!!.putExtra("notification_clicked", true)
        activityIntent.putExtra("notification_type", "periodic")
        val contentIntent = PendingIntent.getActivity(
            context,
            0,
            activityIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        builder.setContentIntent(contentIntent)
        // A fixed id makes each periodic notification replace the one still shown.
        nm.notify(4242, builder.build())
    }

}
