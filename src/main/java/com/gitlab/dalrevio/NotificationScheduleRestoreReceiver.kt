/*
 * Re-registers every stored notification with NotificationScheduler whenever any broadcast with a
 * non-null action arrives. It stops early when the user has turned remote notifications off or
 * when nothing is stored.
 */
package com.gitlab.dalrevio

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.hooks.Logger2
import app.notify.NotificationScheduler
import app.preference.defaults.AppHolder
import app.preference.defaults.BooleanDefault
import app.preference.defaults.PreferenceType

class NotificationScheduleRestoreReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        // Broadcasts without an action are ignored.
        val action = intent.action ?: return
        Logger2.debug("ADH_RemoteNotification", "Schedule restore triggered by action: $action")

        AppHolder.context = context
        // This uses the same preference key and default of true as NotificationReceiver, but it
        // does not check the ConfigStore feature flag.
        val enabled = AppHolder.get("remote_notification_enabled", BooleanDefault(true), PreferenceType) as Boolean
        if (!enabled) {
            Logger2.debug("ADH_RemoteNotification", "Skipping reschedule because remote notifications are disabled")
            return
        }

        val scheduler = NotificationScheduler(10)
        val storedNotifications = scheduler.loadStoredNotifications()
        if (storedNotifications.isEmpty()) {
            Logger2.debug("ADH_RemoteNotification", "No stored notifications to reschedule.")
            return
        }

        Logger2.debug("ADH_RemoteNotification", "Rescheduling ${storedNotifications.size} notifications due to $action")
        // reschedule is called once for each stored entry, in the order loadStoredNotifications
        // returns them.
        storedNotifications.forEach { notification ->
            scheduler.reschedule(notification)
        }
    }
}
