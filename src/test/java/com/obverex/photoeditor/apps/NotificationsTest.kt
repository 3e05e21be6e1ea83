/*
 * Robolectric tests of the app's two reminder paths: the periodic reminder set as AlarmReceiver
 * alarms, and the weekly list whose NotificationReceiver alarms are set once the app start has
 * fetched it. Tests find alarms with alarmsFor, which filters the shadow AlarmManager by the class
 * each pending intent targets. They trigger one with fire, which also drains the main looper so
 * the receiver's posting and rescheduling finish before the asserts. Before every test the
 * remote-config defaults and the preference flag turn both paths on, and single tests turn one
 * off. The weekly fetch runs on another thread, so weeklyAlarms polls for its three alarms, and
 * the @After step waits on it too.
 */
package com.obverex.photoeditor.apps

import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import app.notify.NotificationScheduler
import app.preference.defaults.AppHolder
import com.gitlab.dalrevio.NotificationReceiver
import com.gitlab.dalrevio.model.NotificationDay
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.jalvirio.periodic.AlarmReceiver
import notifyme.PrefStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm
import java.util.Calendar
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class NotificationsTest {

    companion object {
        /** The backend stand-in runs before the app starts, so the app's own start fetches the weekly list. */
        @BeforeClass
        @JvmStatic
        fun backend() {
            TestHost.prepare()
        }
    }

    private val app: Context = RuntimeEnvironment.getApplication()
    /**
     * Getters, not stored values, so each read wraps the system service of the current test's
     * application.
     */
    private val alarms get() = shadowOf(app.getSystemService(AlarmManager::class.java))
    private val notifications get() = shadowOf(app.getSystemService(NotificationManager::class.java))

    @Before
    fun flags() {
        // These defaults turn on the periodic reminder with a one-day period and the remote list;
        // tests that need other values pass their own map for the keys they change.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(
            mapOf("notif_periodic_enabled" to true, "notif_periodic_day_period" to 1L, "remote_notification_enabled" to true)
        )
        // The same flag is also kept in the preference holder; the last test shows that a weekly
        // post needs both this value and the remote-config key on.
        AppHolder.put(true, "remote_notification_enabled")
    }

    /**
     * The app start's weekly fetch runs on its own thread. A test ends once it has scheduled, so that it does not
     * run on into the next test's app (Robolectric's pending intents outlive their app within a JVM; a device has
     * one app per process).
     */
    @After
    fun weeklyFetchDone() {
        // The returned list is discarded; the call is made only for its wait of up to 15 seconds.
        weeklyAlarms()
    }

    /**
     * Matches on the saved intent's component class name, so periodic and weekly alarms can be
     * counted apart.
     */
    private fun alarmsFor(cls: Class<*>): List<ScheduledAlarm> =
        alarms.scheduledAlarms.filter { shadowOf(it.operation).savedIntent.component?.className == cls.name }

    private fun fire(alarm: ScheduledAlarm) {
        // fireAlarm sends the pending broadcast, and idling the main looper then runs the receiver
        // and any work it posts.
        alarms.fireAlarm(alarm)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * A missing extra gives the text "null", because Kotlin's toString on a null value returns
     * that string.
     */
    private fun Notification.text(key: String) = extras.getCharSequence(key).toString()

    @Test
    fun appStartSchedulesTheReminderWhoseAlarmPostsItAndReschedules() {
        // single() also checks that the app start scheduled exactly one periodic alarm.
        val alarm = alarmsFor(AlarmReceiver::class.java).single()
        fire(alarm)
        // The reminder is read back by the ID it posts under; getNotification returns null if
        // nothing was posted.
        val posted = notifications.getNotification(4242)
        assertEquals("🎨 Transform Your Photos!", posted.text(Notification.EXTRA_TITLE))
        assertEquals("✨ Turn your pictures into stunning art now!", posted.text(Notification.EXTRA_TEXT))
        assertEquals("notify_me", posted.channelId)
        // After posting, the receiver's new alarm lies in the future, and single() proves it
        // replaced the fired one rather than adding to it.
        assertTrue(alarmsFor(AlarmReceiver::class.java).single().triggerAtTime > System.currentTimeMillis())
    }

    @Test
    fun reminderIsAtLeastTwelveHoursAfterTheLastAndNightTimesMoveTwelveHoursOn() {
        // With the day period at 0, the expected time below follows from the twelve-hour rules
        // alone.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("notif_periodic_day_period" to 0L))
        // Tomorrow at 23:00; seconds and milliseconds are left as they are, which the exact
        // equality tolerates because both sides derive from night.
        val night = Calendar.getInstance().apply {
            add(Calendar.DAY_OF_YEAR, 1); set(Calendar.HOUR_OF_DAY, 23); set(Calendar.MINUTE, 0)
        }.timeInMillis
        // The last post is set to tomorrow at 11:00, so the earliest next time is night itself. As
        // a night time it moves 12 hours on, to 11:00 the day after tomorrow, which the assert
        // expects. commit() writes synchronously, so scheduleNextAlarm reads the new value.
        PrefStore.getInstance(app).prefs.edit().putLong("last_notif_time", night - TimeUnit.HOURS.toMillis(12)).commit()
        // Called directly rather than through the receiver, so nothing is posted and only the
        // rescheduling is checked.
        AlarmReceiver.scheduleNextAlarm(app)
        assertEquals(night + TimeUnit.HOURS.toMillis(12), alarmsFor(AlarmReceiver::class.java).single().triggerAtTime)
    }

    @Test
    fun disabledReminderPostsNothingButStillReschedules() {
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("notif_periodic_enabled" to false))
        fire(alarmsFor(AlarmReceiver::class.java).single())
        assertNull(notifications.getNotification(4242))
        // Exactly one periodic alarm stays in place even though nothing was posted.
        assertEquals(1, alarmsFor(AlarmReceiver::class.java).size)
    }

    private fun weeklyAlarms(): List<ScheduledAlarm> {
        // Real time is needed because looper idling cannot drain the fetch thread. The loop polls
        // every 100 ms for up to 15 seconds, then returns whatever is scheduled, so callers assert
        // the count.
        val deadline = System.currentTimeMillis() + 15_000
        while (alarmsFor(NotificationReceiver::class.java).size < 3 && System.currentTimeMillis() < deadline) Thread.sleep(100)
        return alarmsFor(NotificationReceiver::class.java)
    }

    @Test
    fun fetchedWeeklyListSchedulesAlarmsWhoseBroadcastPostsTheNotificationAndBootRestoresThem() {
        val scheduled = weeklyAlarms()
        assertEquals(3, scheduled.size)
        // The saved intent carries the extras the receiver reads: notification_id, title and
        // description.
        val intent = shadowOf(scheduled[0].operation).savedIntent
        fire(scheduled[0])
        // -1 applies only if the extra is missing; getNotification would then return null and the
        // next asserts would fail.
        val posted = notifications.getNotification(intent.getIntExtra("notification_id", -1))
        assertEquals(intent.getStringExtra("title"), posted.text(Notification.EXTRA_TITLE))
        assertEquals(intent.getStringExtra("description"), posted.text(Notification.EXTRA_TEXT))
        assertEquals("remote_notification_channel", posted.channelId)
        // The broadcast sets the fired notification's alarm again, at its next weekday and time.
        val id = intent.getIntExtra("notification_id", -1)
        // Still three: the fired entry's alarm is replaced, not duplicated.
        assertEquals(3, alarmsFor(NotificationReceiver::class.java).size)
        assertTrue(alarmsFor(NotificationReceiver::class.java).single { shadowOf(it.operation).savedIntent.getIntExtra("notification_id", 0) == id }
            .triggerAtTime > System.currentTimeMillis())

        val am = app.getSystemService(AlarmManager::class.java)
        // With every weekly alarm cancelled, the three counted afterwards can only come from the
        // boot broadcast.
        alarmsFor(NotificationReceiver::class.java).forEach { am.cancel(it.operation) }
        // setPackage limits the broadcast to this app's receivers.
        app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED).setPackage(app.packageName))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(3, alarmsFor(NotificationReceiver::class.java).size)
    }

    @Test
    fun weeklyNotificationIsNextOfItsWeekdayAtItsTime() {
        val now = System.currentTimeMillis()
        for (day in NotificationDay.values()) {
            val at = NotificationScheduler.nextScheduledTime(day, 19, 30)
            // ordinal + 1 maps the enum's order onto Calendar's DAY_OF_WEEK, where Sunday is 1, so
            // the enum must list the days from Sunday.
            assertEquals(day.ordinal + 1, at[Calendar.DAY_OF_WEEK])
            assertEquals(19, at[Calendar.HOUR_OF_DAY])
            assertEquals(30, at[Calendar.MINUTE])
            // Strictly after now and within seven days: the next occurrence, never a past one.
            assertTrue(at.timeInMillis > now && at.timeInMillis <= now + TimeUnit.DAYS.toMillis(7))
        }
        // The reverse of the same mapping: DAY_OF_WEEK 1, Sunday, indexes entry 0.
        val today = NotificationDay.values()[Calendar.getInstance()[Calendar.DAY_OF_WEEK] - 1]
        // Midnight today is already past, so the next one is a week on, more than six days ahead.
        val passed = NotificationScheduler.nextScheduledTime(today, 0, 0).timeInMillis
        assertTrue(passed > now + TimeUnit.DAYS.toMillis(6))
    }

    @Test
    fun weeklyBroadcastPostsNothingWhenAFlagIsOffOrAFieldIsMissing() {
        // A hand-built intent with all three fields, delivered straight to a new receiver without
        // any alarm.
        val show = Intent("com.gitlab.dalrevio.SHOW_NOTIFICATION").setClass(app, NotificationReceiver::class.java)
            .putExtra("title", "T").putExtra("description", "D").putExtra("notification_id", 7)
        // Every call reads ID 7, so each null means nothing has been posted so far; only the last
        // call is expected to post.
        fun post(intent: Intent): Notification? {
            NotificationReceiver().onReceive(app, intent)
            return notifications.getNotification(7)
        }
        // Each flag is turned off while the other is on; the preference flag is still on from the
        // @Before step.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("remote_notification_enabled" to false))
        assertNull(post(show))
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("remote_notification_enabled" to true))
        AppHolder.put(false, "remote_notification_enabled")
        assertNull(post(show))
        AppHolder.put(true, "remote_notification_enabled")
        // An empty description is refused just as a missing title is.
        assertNull(post(Intent(show).putExtra("description", "")))
        assertNull(post(Intent(show).apply { removeExtra("title") }))
        // With both flags on and every field present, the notification posts.
        assertEquals("T", post(show)!!.text(Notification.EXTRA_TITLE))
    }
}
