package com.obverex.photoeditor.apps

import android.content.Intent
import android.os.Looper
import analytics.Analytics
import app.premium.PremiumState
import com.obverex.photoeditor.apps.ui.activities.MainActivity
import com.obverex.photoeditor.apps.ui.activities.OnboardingActivity
import com.obverex.photoeditor.apps.ui.activities.SplashActivity
import com.selnodex.Selnodex
import com.selnodex.models.SelnodexProfile
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.cancel

@RunWith(RobolectricTestRunner::class)
class SplashPipelineTest {

    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun host() {
        TestHost.prepare()
    }

    @After
    fun unpaid() {
        Selnodex.profile = SelnodexProfile(null, emptyMap())
        PremiumState.isSubscribed = false
    }

    /**
     * Runs every main-looper task that falls due within the given simulated seconds; no real time
     * passes.
     */
    private fun idle(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    /** Opens the splash from the launcher intent and waits (at most [seconds]) for the screen it opens. */
    private fun splashToNext(seconds: Int = 20): Pair<SplashActivity, Intent?> {
        // setup() takes the activity through create, start and resume, so the splash pipeline is
        // already running when the polling starts.
        val splash = Robolectric.buildActivity(SplashActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup().get()
        repeat(seconds) {
            // nextStartedActivity pops the intent from Robolectric's queue, so a later check of
            // the same activity sees only intents started after this one.
            shadowOf(splash).nextStartedActivity?.let { return splash to it }
            idle(1)
        }
        // One last check after the final second, for an intent started during it.
        return splash to shadowOf(splash).nextStartedActivity
    }

    @Test
    fun firstRunOpensOnboardingThenMainOnceOnboardingWasShown() {
        val (splash, first) = splashToNext()
        assertEquals(OnboardingActivity::class.java.name, first!!.component!!.className)
        // At navigation the splash's progress bar must be full.
        assertEquals(100, splash.binding.let { it as com.obverex.photoeditor.apps.databinding.ActivitySplashBinding }.progressBar.progress)
        assertTrue(splash.isFinishing)
        // Running onboarding is what marks it as shown, so a second splash from the launcher must
        // go straight to Main.
        Robolectric.buildActivity(OnboardingActivity::class.java, first).setup()
        val (_, second) = splashToNext()
        assertEquals(MainActivity::class.java.name, second!!.component!!.className)
    }

    @Test
    fun premiumSkipsAdInitAndStillNavigates() {
        Selnodex.profile = SelnodexProfile("paid", mapOf("premium" to SelnodexProfile.AccessLevel("premium", true)))
        // One simulated second lets PremiumState pick up the new profile before the check.
        idle(1)
        assertTrue(PremiumState.isPremium())
        // Cleared so that only events from this splash run are examined.
        Analytics.events.clear()
        val (_, next) = splashToNext()
        assertEquals(OnboardingActivity::class.java.name, next!!.component!!.className)
        val logged = Analytics.events.map { it.key }
        assertTrue(logged.contains("remote_config_init_started"))
        assertFalse(logged.contains("applovin_init_started"))
        assertFalse(logged.contains("consent_init_started"))
    }

    @Test
    fun timeoutNavigatesWhenThePipelineHangs() {
        val controller = Robolectric.buildActivity(SplashActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName))
        // No start-up step ever finishes, as if each service hung.
        controller.get().lifecycleScope.cancel()
        val splash = controller.setup().get()
        // At 59 simulated seconds nothing may have opened; by 62 the timeout must have opened
        // onboarding.
        idle(59)
        assertNull(shadowOf(splash).nextStartedActivity)
        idle(3)
        assertEquals(OnboardingActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
    }

    @Test
    fun navigationHappensOnceEvenWhenTheTimeoutFiresLater() {
        val (splash, next) = splashToNext()
        assertEquals(OnboardingActivity::class.java.name, next!!.component!!.className)
        // The 60 s timeout of the ad build is still pending; when it fires it must not navigate again.
        idle(61)
        // The first intent was already popped by splashToNext, so any intent here would be a
        // second navigation.
        assertNull(shadowOf(splash).nextStartedActivity)
    }
}
