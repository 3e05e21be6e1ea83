/*
 * Runs the one-time startup wiring when the application process is created. One view config,
 * holding a primary and a discounted paywall placement, is built once and handed to the manager,
 * the task runner and the analytics listener so all three share that instance. A tagged holder and
 * a single app starter are then created, and the holder's value is passed to the starter. The
 * second half resolves a notification icon and a reminder icon, publishes them with a
 * splash-screen intent, schedules the next alarm and sets up remote notifications. Paper storage
 * is initialized as the last step.
 */
package com.obverex.photoeditor.apps

import app.selnodex.SelnodexHelper
import app.selnodex.SelnodexManager
import analytics.AnalyticsHolder
import android.app.Application
import android.content.Context
import android.content.Intent
import base.BaseApplication
import app.listeners.CallbackLambda as InitCallback
import com.obverex.photoeditor.apps.ui.activities.SplashActivity
import com.github.selnodex.data.SelnodexViewConfig
import com.github.selnodex.data.OnboardingPaywallConfiguration
import com.jalvirio.periodic.AlarmReceiver
import com.gitlab.dalrevio.RemoteNotificationManager
import com.gitlab.dalrevio.model.RemoteNotificationConfig
import com.google.firebase.messaging.q_2
import app.core.TaggedHolder
import io.paperdb.Paper
import java.lang.ref.Reference
import java.lang.ref.WeakReference
import listeners.ConfigListener
import notification.NotificationSettings
import app.paywall.DiscountPaywallDialog
import paywall.PaywallDialog
import runner.TaskRunner
import app.editor.AppConfigDefaults
import startup.AppInitializer
import app.dialogs.DispatchLambda as ConfigTask

open class CartoonifyApp : BaseApplication() {

    override fun onCreate() {
        super.onCreate()
        val paywallDialog = PaywallDialog()
        val discountPaywallDialog = DiscountPaywallDialog()
        val paywall = OnboardingPaywallConfiguration.DiscountPaywall(
            "custom_placement",
            paywallDialog,
            "custom_placement_discounted",
            discountPaywallDialog
        )
        val config = SelnodexViewConfig("YOUR_SELNODEX_PUBLIC_SDK_KEY", paywall)
        // the shared state is read here but its value is not used
        SelnodexManager.sharedState
        // The view config is stored before SelnodexHelper.initialize runs, so the paywall setup is
        // already in place when initialization starts.
        SelnodexManager.viewConfig = config
        // Starts the helper only after the view config is stored on the manager, so the helper
        // starts with the paywall placements in place.
        SelnodexHelper.init(this, InitCallback(9))
        TaskRunner.configTask = ConfigTask(config, 26)
        AnalyticsHolder.configListener = ConfigListener(config, 3)
        val defaults = AppConfigDefaults.defaults
        TaggedHolder.instance = TaggedHolder(23, this, defaults)
        // Creates the starter only when none exists, so a second pass through this code would
        // reuse the first instance instead of replacing it.
        if (AppInitializer.instance == null) {
            AppInitializer.instance = AppInitializer(6)
        }
        val initializer = AppInitializer.instance!!
        val holder = TaggedHolder.instance
        // The nullable cast passes null when no holder is set, but it throws a ClassCastException
        // if valueA holds any other type.
        initializer.start(holder?.valueA as CartoonifyApp?, null)

        // The referent is the application itself, which stays strongly reachable while onCreate
        // runs, so the later get()!! calls return it.
        val reference: Reference<Application> = WeakReference(this)
        var reminderIcon = R.drawable.ic_app_notif
        // Notification taps relaunch the splash screen with this extra set to true.
        val intent = Intent(applicationContext, SplashActivity::class.java).putExtra("notification_clicked", true)
        var notificationIcon: Int
        if (reminderIcon != 0) {
            notificationIcon = reminderIcon
        } else {
            // fall back to the launcher icon, then to a system icon
            val context: Context? = reference.get()
            notificationIcon = 0
            try {
                notificationIcon = context!!.packageManager.getApplicationInfo(context.packageName, 128).icon
            } catch (e: Exception) {
            }
            // A failed lookup is swallowed and leaves 0, which also sends the code to the system
            // fallback.
            if (notificationIcon == 0) {
                notificationIcon = android.R.drawable.sym_action_chat
            }
        }
        // The reminder icon has its own fallback chain, ending at a reminder system icon instead
        // of the chat icon.
        if (reminderIcon == 0) {
            val context: Context? = reference.get()
            reminderIcon = 0
            try {
                reminderIcon = context!!.packageManager.getApplicationInfo(context.packageName, 128).icon
            } catch (e: Exception) {
            }
            if (reminderIcon == 0) {
                reminderIcon = android.R.drawable.ic_popup_reminder
            }
        }
        // The settings object is filled in before the alarm is scheduled and before remote
        // notifications are configured.
        NotificationSettings.instance = NotificationSettings(notificationIcon, reminderIcon, intent)
        AlarmReceiver.scheduleNextAlarm(reference.get()!!)
        // The remote weekly notifications use the same icon and open the splash screen.
        RemoteNotificationManager().remoteNotificationConfig =
            RemoteNotificationConfig(getString(R.string.google_api_key), notificationIcon, SplashActivity::class.java)
        q_2.start(this)
        Paper.init(reference.get()!!)
    }
}
