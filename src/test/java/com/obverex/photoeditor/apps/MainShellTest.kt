/*
 * Shared Robolectric helpers for building Main and inspecting it, plus tests of Main's shell:
 * home, toolbar and bottom bar, tab switching, back-to-exit with and without an exit interstitial,
 * and revenue events. idle is the only clock the tests drive: it advances the main looper's time.
 * prepareHost resets per-process state and remote config before any activity is built.
 * Remote-config values set in one test persist across tests in this JVM, so appDefaults puts
 * paywall_enable back after each test.
 */
package com.obverex.photoeditor.apps

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import app.preference.defaults.AppHolder
import app.preference.defaults.LongDefault
import app.preference.defaults.PreferenceType
import app.toolbar.ToolbarItemView
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.adjust.sdk.IActivityHandler
import app.ai.auth.FirebaseTokenManager
import app.editor.AiGenerateManager
import com.facebook.appevents.ExitWaitingHolder
import com.github.permission.common.CommonPermissionActivity
import com.github.cyvirel.base.dialog.CommonExitDialog
import com.github.cyvirel.base.exit_waiting.CommonExitWaitingActivity
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.obverex.photoeditor.apps.ui.activities.MainActivity
import com.obverex.photoeditor.apps.ui.activities.SplashActivity
import com.obverex.photoeditor.apps.ui.toolbar.ToolbarView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.lang.reflect.Proxy
import java.time.Duration

/**
 * Runs every main-looper task due within the next ms of looper time without any real waiting.
 */
fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

/**
 * Must run before each Main or splash is built, because those read the state it resets.
 */
fun prepareHost() {
    // The bottom bar's labels are marquees that ask for a frame on every frame; a real display waits for vsync.
    ShadowChoreographer.setPaused(true)
    TestHost.prepare()
    com.facebook.appevents.i.b = false // a new process: the once-per-process start of Main runs again
    remoteConfig("rate_dialog_frequency" to 1L) // no rate dialog holds a gated tap (it shows on count 2 of N)
}

/**
 * Installs the app's defaults first, then sets the given values as defaults and activates them.
 * The Task returned by fetchAndActivate is the result.
 */
fun remoteConfig(vararg values: Pair<String, Any?>) = FirebaseRemoteConfig.getInstance().run {
    config.RemoteConfig.getInstance() // the app's defaults first
    setDefaultsAsync(values.toMap())
    fetchAndActivate()
}

/** Main as the splash opens it for a returning user. */
fun openMain(): MainActivity {
    prepareHost()
    // setup() drives the activity through create, start and resume. The extra second of idling
    // lets home settle.
    return Robolectric.buildActivity(MainActivity::class.java).setup().get().also { idle(1_000) }
}

/** Main as a returning user reaches it: the launcher opens the splash, which opens Main once onboarding is done. */
fun openMainFromLauncher(): MainActivity {
    prepareHost()
    val app = RuntimeEnvironment.getApplication()
    // Marking onboarding as finished and just shown sends the splash straight to Main.
    app.getSharedPreferences("app_stages", Context.MODE_PRIVATE).edit().putInt("ONBOARDING_FINISH", 1).commit()
    app.getSharedPreferences(app.packageName + "_preferences", Context.MODE_PRIVATE).edit()
        .putLong("onboarding_last_shown_time", System.currentTimeMillis()).commit()
    // The !! throws if the manifest declares no launcher activity.
    val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
    val splash = Robolectric.buildActivity(SplashActivity::class.java, launch).setup().get()
    // 610 rounds give about 61 s of looper time and at least 6.1 s of real time for threads to
    // answer.
    repeat(610) { idle(100); Thread.sleep(10) } // the start-up pipeline (its SDKs answer on their own threads), or else the splash's own time-out
    // The splash may start Main either on itself or through the application context, so both
    // queues are checked.
    val next = shadowOf(splash).nextStartedActivity ?: shadowOf(app).nextStartedActivity
    assertEquals(MainActivity::class.java.name, next.component!!.className)
    // Builds Main from the intent the splash sent, so its extras reach Main as they would on a
    // device.
    return Robolectric.buildActivity(MainActivity::class.java, next).setup().get().also { idle(1_000) }
}

fun toolbarItems(main: MainActivity): Set<String> {
    val found = mutableSetOf<String>()
    fun walk(v: View) {
        // isShown is false if the item or any ancestor is hidden, so only visible items count.
        // Each contributes the keys of its click map.
        if (v is ToolbarItemView && v.isShown) found += v.itemClick.keys
        if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
    }
    walk(main.findViewById<ToolbarView>(R.id.app_toolbar))
    return found
}

fun screenshot(main: android.app.Activity, name: String) {
    val view = main.window.decorView
    // Sized from the laid-out decor view. createBitmap throws if the width or height is 0.
    val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
    view.draw(Canvas(bitmap))
    File("target/screenshots").mkdirs()
    // The path is relative to the working directory, and a second call with the same name
    // overwrites the file.
    File("target/screenshots/$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
}

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class MainShellTest {

    @After
    fun appDefaults() {
        remoteConfig("paywall_enable" to true) // the remote-config stand-in outlives a test in this JVM
    }

    @Test
    fun launcherOpensHomeWithToolbarAndBottomBar_tabSwitches_backAtHomeAsksToExit() {
        // Clearing the token and setting credits to -1 lets the wait below see Main's own sign-in
        // and credit load.
        FirebaseTokenManager.token = null
        AiGenerateManager.credits = -1
        val main = openMainFromLauncher()
        val nav = main.getNavController()
        assertEquals(R.id.homeFragment, nav.currentDestination!!.id)
        assertTrue(main.findViewById<View>(R.id.bottom_navigation).isShown)
        assertEquals(setOf("app_icon", "home_pro", "home_security_tip", "home_settings"), toolbarItems(main))
        screenshot(main, "main-home")
        // Arrival at home asks for the notification permission (remote notif_permission "home", first visit).
        assertEquals(listOf(CommonPermissionActivity::class.java.name), startedActivities(main))
        // Main's start signs in and takes the user's credits from the backend (its free credits).
        repeat(100) { if (AiGenerateManager.credits < 0) idleWithThreads(100) }
        assertTrue(FirebaseTokenManager.token != null)
        assertEquals(3, AiGenerateManager.credits)

        main.findViewById<View>(R.id.ai_powered_container).performClick()
        idle(500)
        assertEquals(R.id.aiPoweredFragment, nav.currentDestination!!.id)
        assertEquals(setOf("fragment_ai_powered_back"), toolbarItems(main))
        main.onBackPressedDispatcher.onBackPressed()
        idle(500)
        assertEquals(R.id.homeFragment, nav.currentDestination!!.id)
        // Back at home no permission screen is started a second time, because the request happens
        // once per process.
        assertEquals(emptyList<String>(), startedActivities(main)) // asked once per process

        main.onBackPressedDispatcher.onBackPressed()
        idle(500)
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog is CommonExitDialog<*> && dialog.isShowing)
        // The explore button closes the dialog without finishing Main.
        dialog.findViewById<View>(R.id.app_explore).performClick()
        idle(1_000)
        assertFalse(dialog.isShowing)
        assertFalse(main.isFinishing)
    }

    @Test
    fun exitWithInterstitialQuitsThroughTheWaitingScreen() {
        val main = openMain()
        // Set after Main is built, so the exit dialog reads it when it opens.
        remoteConfig(CommonExitDialog.SHOW_EXIT_AFTER_INTERS_ENABLED to true)
        idle(10_000) // the ad stand-in loads the exit interstitial
        main.onBackPressedDispatcher.onBackPressed()
        idle(500)
        // the process is not ended before the waiting screen
        assertEquals(null, trapExit { ShadowDialog.getLatestDialog().findViewById<View>(R.id.app_exit).performClick(); idle(10_000) })
        // Drains the application's start queue until the waiting-screen intent is found; other
        // started activities are skipped.
        val waiting = generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }
            .firstOrNull { it.component?.className == CommonExitWaitingActivity::class.java.name }
        assertTrue(waiting != null)
        assertTrue(ExitWaitingHolder.exitCallback != null)
        var quit = false
        // Replaces the callback with one that only records the call, so the test can see the quit
        // without ending the process.
        ExitWaitingHolder.exitCallback = { quit = true } // the dialog's callback ends the process
        val screen = Robolectric.buildActivity(CommonExitWaitingActivity::class.java, waiting).setup().get()
        // 3.1 s of looper time lets the waiting screen run its callback and finish, and again
        // nothing may call exit.
        assertEquals(null, trapExit { idle(3_100) })
        assertTrue(quit && screen.isFinishing)
    }

    @Test
    fun exitWithoutInterstitialQuitsAtOnce() {
        val main = openMain()
        remoteConfig(CommonExitDialog.SHOW_EXIT_AFTER_INTERS_ENABLED to false)
        main.onBackPressedDispatcher.onBackPressed()
        idle(500)
        // With no interstitial, tapping exit ends the process with status 0 and starts no other
        // screen.
        val status = trapExit { ShadowDialog.getLatestDialog().findViewById<View>(R.id.app_exit).performClick(); idle(1_000) }
        assertEquals(0, status)
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity == null)
    }

    @Test
    fun revenueEventsReportTheDeltaSinceTheLastReportAndTheTotal_proButtonFollowsPaywallEnable() {
        // Only the host is prepared, so that the Adjust handler can be replaced before any Main
        // exists.
        prepareHost()
        remoteConfig("enable_user_at_home_event" to true, "user_at_home_event_id" to "delta",
            "enable_home_first_event" to true, "home_first_event_id" to "total")
        val events = mutableListOf<Pair<String, Double?>>()
        val handler = Proxy.newProxyInstance(IActivityHandler::class.java.classLoader, arrayOf(IActivityHandler::class.java)) { _, m, a ->
            if (m.name == "trackEvent") (a[0] as AdjustEvent).let { events += it.eventToken to it.revenue }
            if (m.returnType == java.lang.Boolean.TYPE) true else null
        }
        Adjust.getDefaultInstance().javaClass.getDeclaredField("activityHandler").apply { isAccessible = true }
            .set(Adjust.getDefaultInstance(), handler)
        // Asserted figures: with 2500 stored and 1 last sent, the delta event carries 1.0, the
        // total event carries 2.5, and the stored last-sent value becomes 2.
        AppHolder.put(2500f, "cumulative_cpm")
        AppHolder.put(1L, "cumulative_last_sent_revenue")
        Robolectric.buildActivity(MainActivity::class.java).setup()
        assertEquals(listOf("delta" to 1.0, "total" to 2.5), events)
        assertEquals(2L, AppHolder.get("cumulative_last_sent_revenue", LongDefault(), PreferenceType.DEFAULT))

        events.clear()
        // With 3500 stored and 2 last sent, there is one more delta event of 1.0 and no second
        // total event.
        AppHolder.put(3500f, "cumulative_cpm")
        remoteConfig("paywall_enable" to false)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertEquals(listOf("delta" to 1.0), events)
        idle(500)
        // With paywall_enable off, home_pro is no longer among the visible toolbar items.
        assertEquals(setOf("app_icon", "home_security_tip", "home_settings"), toolbarItems(main))
    }
}

/** The activities that [main] and the app have been asked to start since the last call. */
private fun startedActivities(main: MainActivity) = generateSequence {
    // nextStartedActivity removes what it returns, so each call reports only the starts since the
    // previous call.
    shadowOf(main).nextStartedActivity ?: shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
}.map { it.component!!.className }.toList()

/** Runs [block] and returns the status it tried to end the process with (null if it did not). */
fun trapExit(block: () -> Unit): Int? {
    // Carries the exit status out of checkExit. Extending SecurityException matches what checkExit
    // is declared to throw.
    class Exit(val status: Int) : SecurityException()
    val before = System.getSecurityManager()
    @Suppress("DEPRECATION")
    System.setSecurityManager(object : SecurityManager() {
        /**
         * Every other permission check passes, so only exit is intercepted.
         */
        override fun checkPermission(perm: java.security.Permission?) {}
        override fun checkExit(status: Int) = throw Exit(status)
    })
    try {
        block()
        return null
    } catch (e: Throwable) {
        // Follows the cause chain, because the Exit may arrive wrapped by the looper or by
        // reflection. Any other throwable is rethrown.
        return generateSequence(e) { it.cause }.filterIsInstance<Exit>().firstOrNull()?.status ?: throw e
    } finally {
        // The previous manager is restored whether block returns or throws.
        @Suppress("DEPRECATION")
        System.setSecurityManager(before)
    }
}
