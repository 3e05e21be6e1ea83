/*
 * Robolectric tests that walk the first-run flow, from the splash through the onboarding pages to
 * an interstitial ad and paywall, or neither, and on to MainActivity. Each test builds an
 * activity, advances fake time on the main looper with idle, and turns pages with tapOn. tapOn
 * uses the Next button while it is visible and the click overlay otherwise. Checks read the pager
 * position, the sound flag, the fragment tagged paywall_dialog and the next started activity. The
 * host is prepared before each test, and the billing profile and subscription flag are reset
 * afterwards, because those statics outlive a test in this JVM.
 */
package com.obverex.photoeditor.apps

import android.content.Intent
import android.os.Looper
import android.view.View
import analytics.Analytics
import app.preference.defaults.AppHolder
import app.premium.PremiumState
import app.gradient.ShimmerDrawable
import app.selnodex.PaywallDialog
import com.github.cyvirel.base.component.ShimmerButton
import com.obverex.photoeditor.apps.ui.activities.MainActivity
import com.obverex.photoeditor.apps.ui.activities.OnboardingActivity
import com.obverex.photoeditor.apps.ui.activities.SplashActivity
import com.selnodex.Selnodex
import com.selnodex.models.SelnodexProfile
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class OnboardingFlowTest {

    /**
     * A getter, so it reads the current test's application on each use.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun host() {
        TestHost.prepare()
    }

    @After
    fun unpaid() {
        // A null user with no access levels is the unpaid state; the premium test sets a paid
        // profile instead.
        Selnodex.profile = SelnodexProfile(null, emptyMap())
        PremiumState.isSubscribed = false
    }

    /**
     * Runs the main-looper tasks due within the given seconds of fake time; unlike
     * idleWithThreads, background threads get no real time.
     */
    private fun idle(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    private fun paywall(activity: OnboardingActivity) =
        activity.supportFragmentManager.findFragmentByTag("paywall_dialog") as PaywallDialog?

    /** Whether [button] has its shimmer layer (the sweep runs once the layer is drawn). */
    private fun shimmers(button: ShimmerButton) = button.getChildAt(2).background is ShimmerDrawable

    /** Taps the page's Next button while it shows, else the page itself (the overlay), as a user would. */
    private fun tapOn(activity: OnboardingActivity) {
        val button = activity.findViewById<ShimmerButton>(R.id.button)
        if (button.visibility == View.VISIBLE) {
            // Every visible Next button must carry its shimmer layer, checked on each tap.
            assertTrue(shimmers(button))
            button.performClick()
        } else activity.binding.clickOverlay.performClick()
        // One second lets the page change and its callbacks run before the caller asserts.
        idle(1)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // text measured as a device does, at the start command's screen size
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    fun firstRunGoesFromSplashThroughThePagesAdAndPaywallToMain() {
        // The launcher intent, so the splash starts as it would from the home screen.
        val appIntent = app.packageManager.getLaunchIntentForPackage(app.packageName)
        val splash = Robolectric.buildActivity(SplashActivity::class.java, appIntent).setup().get()
        // Up to 20 seconds of fake time for the splash to start its next activity.
        idle(20)
        val next = shadowOf(splash).nextStartedActivity
        assertEquals(OnboardingActivity::class.java.name, next.component!!.className)
        // Robolectric only records started activities, so the recorded intent is built into a
        // fresh onboarding activity by hand.
        val onboarding = Robolectric.buildActivity(OnboardingActivity::class.java, next).setup().get()
        idle(2)
        assertEquals(0, onboarding.binding.pager.currentItem)
        // Sound is off on page one, on for page two and off again on page three.
        assertFalse(onboarding.soundOn)
        tapOn(onboarding)
        assertEquals(1, onboarding.binding.pager.currentItem)
        assertTrue("page two plays its sound", onboarding.soundOn)
        tapOn(onboarding)
        assertEquals(2, onboarding.binding.pager.currentItem)
        assertFalse(onboarding.soundOn)
        tapOn(onboarding)
        // The onboarding interstitial comes first (here consent blocks it), then the paywall with its products.
        idleWithThreads(10_000)
        // Each tap path on page three logs its own event, and tapOn takes whichever is visible.
        assertTrue(Analytics.events.any { it.key == "onboarding_3_OVERLAY_clicked" || it.key == "onboarding_3_BUTTON_clicked" })
        val paywall = paywall(onboarding)
        assertNotNull("the paywall follows the ad", paywall)
        // No activity has started yet: the flow is waiting on the paywall.
        assertNull(shadowOf(onboarding).nextStartedActivity)
        // The cast to app.paywall.PaywallDialog reaches its binding; the fragment found must be
        // that subclass, or this throws.
        val rows = (paywall as app.paywall.PaywallDialog).binding.productsContainer
        assertEquals(3, rows.childCount)
        // Every row's title, price and weekly price must fit on one line at the w411dp screen;
        // native graphics mode makes the measuring match a device.
        for (i in 0 until 3) for (id in listOf(R.id.productTitleTextView, R.id.productPriceTextView, R.id.weeklyPriceTextView)) {
            val text = rows.getChildAt(i).findViewById<android.widget.TextView>(id)
            assertEquals("${text.text} reads on one line", 1, text.lineCount)
        }
        assertTrue(shimmers(paywall.binding.buttonContinue))
        paywall.binding.closeImageView.performClick() // the user closes it
        // Closing the first paywall does not start Main; it shows the discount paywall under the
        // same tag.
        idleWithThreads(2_000)
        assertNull(shadowOf(onboarding).nextStartedActivity)
        val discount = paywall(onboarding) as app.paywall.DiscountPaywallDialog
        assertEquals("premium_yearly_discount", discount.yearlyProduct!!.vendorProductId)
        assertTrue(shimmers(discount.binding.buttonContinue))
        assertNotNull("the continue button has its own background", discount.binding.buttonContinue.getChildAt(0).background)
        // Closing the discount paywall ends onboarding.
        discount.binding.close.performClick()
        idle(1)
        val main = shadowOf(onboarding).nextStartedActivity
        assertEquals(MainActivity::class.java.name, main.component!!.className)
        // The CLEAR_TASK flag clears the existing task when Main starts, and onboarding also
        // finishes itself.
        assertTrue(main.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        assertTrue(onboarding.isFinishing)
    }

    @Test
    fun withConsentTheAdShowsBeforeThePaywall() {
        AppHolder.put(true, "is_can_request_ads") // the user gave consent
        val onboarding = Robolectric.buildActivity(OnboardingActivity::class.java).setup().get()
        idle(1)
        repeat(3) { tapOn(onboarding) }
        // The ad is the latest dialog and is showing while no paywall fragment exists.
        val ad = ShadowDialog.getLatestDialog()
        assertTrue("the ad shows first", ad.isShowing)
        assertNull(paywall(onboarding))
        // Five seconds with thread time lets the ad close and the paywall take its place.
        idleWithThreads(5_000)
        assertFalse(ad.isShowing)
        assertNotNull("the paywall follows the ad", paywall(onboarding))
        assertNull(shadowOf(onboarding).nextStartedActivity)
    }

    @Test
    fun paywallOffGoesFromTheLastPageToMainAtOnce() {
        // With the paywall off, the last page's tap leads straight to Main.
        remoteConfig("paywall_enable" to false)
        val onboarding = Robolectric.buildActivity(OnboardingActivity::class.java).setup().get()
        idle(1)
        repeat(3) { tapOn(onboarding) }
        idleWithThreads(2_000)
        remoteConfig("paywall_enable" to true) // the remote-config stand-in outlives a test in this JVM
        assertNull(paywall(onboarding))
        assertEquals(MainActivity::class.java.name, shadowOf(onboarding).nextStartedActivity.component!!.className)
    }

    @Test
    fun premiumSkipsAdAndPaywallAndFinishesOnce() {
        // A profile with an active premium access level; one second of idle lets the premium state
        // take it up before the assert.
        Selnodex.profile = SelnodexProfile("paid", mapOf("premium" to SelnodexProfile.AccessLevel("premium", true)))
        idle(1)
        assertTrue(PremiumState.isPremium())
        val onboarding = Robolectric.buildActivity(OnboardingActivity::class.java).setup().get()
        idle(1)
        repeat(3) { tapOn(onboarding) }
        assertNull(paywall(onboarding))
        assertEquals(MainActivity::class.java.name, shadowOf(onboarding).nextStartedActivity.component!!.className)
        // A second tap past the end (overlay or timer) does not run the finish again.
        onboarding.binding.clickOverlay.performClick()
        idle(2)
        // nextStartedActivity removes the intent it returns, so null here means nothing was
        // started a second time.
        assertNull(shadowOf(onboarding).nextStartedActivity)
    }

    @Test
    fun timerAdvancesPagesButNotFromTheLastPageOfAnAdScenario() {
        val onboarding = Robolectric.buildActivity(OnboardingActivity::class.java).setup().get()
        // Each 11-second wait moves the pager on by one page.
        idle(11)
        assertEquals(1, onboarding.binding.pager.currentItem)
        idle(11)
        assertEquals(2, onboarding.binding.pager.currentItem)
        // On the last page, 30 more seconds bring no paywall, no next activity and no finish.
        idle(30)
        assertNull(paywall(onboarding))
        assertNull(shadowOf(onboarding).nextStartedActivity)
        assertFalse(onboarding.isFinishing)
    }
}
