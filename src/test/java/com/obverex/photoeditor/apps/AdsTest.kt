/*
 * Robolectric tests of the app's ad flows: consent and ads on first run through splash and
 * onboarding, the menu interstitial and its revenue, the native slot, the rewarded dialog,
 * AppStateStore's block reasons, a load timeout paused in the background, consent caching and its
 * form timeout, and cumulative CPM events. Each test builds activities with Robolectric and checks
 * dialogs through ShadowDialog and ShadowAlertDialog, logs through ShadowLog and stored values
 * through AppHolder. Several tests share stored keys such as is_can_request_ads and
 * last_consent_check_time, and set them before the checks that depend on them.
 */
package com.obverex.photoeditor.apps

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.view.View
import android.view.ViewGroup
import ads.interstitial.IntersLoadConfig
import ads.interstitial.LoadEvents
import app.adjust.CpmEventHelper
import app.applovin.AppStateStore
import app.preference.defaults.AppHolder
import app.preference.defaults.FloatDefault
import app.preference.defaults.LongDefault
import app.preference.defaults.PreferenceType
import com.github.cyvirel.utils.adjust.CPMData
import adsource.SourceType
import com.google.android.ump.UserMessagingPlatform
import com.obverex.photoeditor.apps.ui.activities.MainActivity
import com.obverex.photoeditor.apps.ui.activities.OnboardingActivity
import com.obverex.photoeditor.apps.ui.activities.SplashActivity
import consent.ConsentUtils
import interstitial.ConsentBlock
import interstitial.CooldownBlock
import interstitial.FailedState
import interstitial.LoadListener
import interstitial.LoadedState
import interstitial.MenuEvent
import interstitial.NoConfigBlock
import interstitial.NotReady
import interstitial.PremiumBypass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class AdsTest {

    /**
     * Returns the view itself when it has a click listener or is not a ViewGroup; otherwise the
     * first child subtree's result that has a listener, falling back to the view. Example: a row
     * whose inner card holds the listener yields the card.
     */
    private fun clickable(view: View): View =
        if (view.hasOnClickListeners() || view !is ViewGroup) view
        else (0 until view.childCount).map { clickable(view.getChildAt(it)) }.firstOrNull { it.hasOnClickListeners() } ?: view

    /**
     * The !! fails the test when the nav controller has no current destination yet.
     */
    private fun destination(main: MainActivity) = main.getNavController().currentDestination!!.id

    /** The ad stand-in's full-screen placeholder, once it shows. */
    private fun adPlaceholder(): Dialog? = ShadowDialog.getLatestDialog()?.takeIf { it !is AlertDialog && it.isShowing }

    @Test
    fun firstRunAsksConsentOnTheSplashThenItsAdShowsAndOnboardingsAdComesBeforeThePaywall() {
        TestHost.prepare()
        val app = RuntimeEnvironment.getApplication()
        com.google.firebase.FirebaseApp.initializeApp(app) // as Firebase's init provider does at a device's process start
        val splash = Robolectric.buildActivity(SplashActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup().get()
        // The consent question appears as an alert dialog on the splash before anything else moves
        // on.
        AiScreens.waitFor { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        // The user answers after the splash's 2-second minimum: its loaded ad still shows before it moves on.
        SplashActivity::class.java.getDeclaredField("startTimeMillis").apply { isAccessible = true }.setLong(splash, 0L)
        // Accepting consent through the positive button lets the splash show its loaded ad.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        AiScreens.waitFor { adPlaceholder() != null }
        val splashAd = adPlaceholder()!!
        // A null next activity while the ad shows proves the splash waits for the ad before
        // starting onboarding.
        assertNull(shadowOf(splash).nextStartedActivity)
        // peekNextStartedActivity leaves the intent queued, so the next line can still take it.
        AiScreens.waitFor { !splashAd.isShowing && shadowOf(splash).peekNextStartedActivity() != null }
        val next = shadowOf(splash).nextStartedActivity
        assertEquals(OnboardingActivity::class.java.name, next.component!!.className)

        // Onboarding is built from the very intent the splash started.
        val onboarding = Robolectric.buildActivity(OnboardingActivity::class.java, next).setup().get()
        idleWithThreads(2000)
        // Three onboarding steps: the button when it is visible, otherwise the binding's click
        // overlay.
        repeat(3) {
            val button = onboarding.findViewById<View>(R.id.button)
            if (button.visibility == View.VISIBLE) button.performClick() else onboarding.binding.clickOverlay.performClick()
            idleWithThreads(1000)
        }
        val onboardingAd = adPlaceholder()!!
        // With the ad up after the third step, the paywall fragment is not added yet; it must be
        // there once the ad closes.
        assertNull(onboarding.dialogFragment<app.selnodex.PaywallDialog>("paywall_dialog"))
        AiScreens.waitFor { !onboardingAd.isShowing }
        idleWithThreads(1000)
        assertTrue(onboarding.dialogFragment<app.selnodex.PaywallDialog>("paywall_dialog")!!.isAdded)
    }

    @Test
    fun menuTapShowsInterstitialThenOpensFeatureAndRecordsRevenue() {
        val main = openMainAsReturningUser()
        val host = main.supportFragmentManager.findFragmentById(R.id.app_nav_host_fragment)!!
        val home = host.childFragmentManager.primaryNavigationFragment as com.obverex.photoeditor.apps.ui.fragments.home.HomeFragment
        val menu = home.binding!!.topRecyclerView
        // Measured and laid out by hand at 1080 by 400, so the layout manager has row views for
        // findViewByPosition.
        menu.measure(0, 0); menu.layout(0, 0, 1080, 400)
        // Position of the AI_HOME item in the top menu, whose row is tapped next.
        val aiHome = home.topItems.indexOfFirst { it.menu == com.obverex.photoeditor.apps.data.model.MENU.AI_HOME }
        clickable(menu.layoutManager!!.findViewByPosition(aiHome)!!).performClick()
        idleWithThreads(500)
        val ad = ShadowDialog.getLatestDialog()
        assertTrue(ad.isShowing)
        // While the interstitial shows, navigation stays on the home fragment; the AI home screen
        // opens only after the ad closes.
        assertEquals(R.id.homeFragment, destination(main))
        assertTrue(events().contains("ad_impression"))
        // A positive cumulative_cpm shows the impression's revenue was stored.
        assertTrue((AppHolder.get("cumulative_cpm", FloatDefault(), PreferenceType.DEFAULT) as Float) > 0f)
        idleWithThreads(3000)
        assertFalse(ad.isShowing)
        assertEquals(R.id.homeAIFragment, destination(main))
    }

    @Test
    fun aiPoweredScreenShowsTheLoadedNativeAdInItsSlot() {
        val main = openMainAsReturningUser()
        main.findViewById<View>(R.id.ai_powered_container).performClick()
        idleWithThreads(1000)
        val slot = main.findViewById<ViewGroup>(R.id.native_container)
        // Searches the slot's whole tree, so a MaxNativeAdView nested at any depth counts.
        fun hasAd(v: View): Boolean = v is com.applovin.mediation.nativeAds.MaxNativeAdView || (v is ViewGroup && (0 until v.childCount).any { hasAd(v.getChildAt(it)) })
        assertTrue(hasAd(slot))
        assertTrue(events().contains("ad_displayed_native"))
    }

    @Test
    fun rewardedAdOfTheOutOfCreditsDialogShowsThenGenerationGoesOn() {
        openMainAsReturningUser()
        AiScreens.waitFor { android.support.v4.media.session.b_2.a?.isReady() == true }
        val calls = mutableListOf<String>()
        // The four callbacks record their order: only start has run while the ad shows, and
        // rewarded and result true follow once it closes.
        app.editor.AiGenerateManager.generateByPremiumDialog("cartoon", { calls += "start" }, { calls += "rewarded" }, { calls += "result $it" }, { calls += "home" })
        AiScreens.waitFor { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.watch_ad_button)?.isShown == true }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.watch_ad_button).performClick()
        idleWithThreads(500)
        val ad = adPlaceholder()!!
        assertEquals(listOf("start"), calls)
        AiScreens.waitFor { !ad.isShowing }
        idleWithThreads(500)
        assertEquals(listOf("start", "rewarded", "result true"), calls)
    }

    @Test
    fun blockReasonsPremiumCooldownNotReadyConfigAndConsent() {
        val main = openMainAsReturningUser()
        // reason casts the state to FailedState, so any state that is not a failure ends the test
        // with a cast error.
        fun store(config: IntersLoadConfig?) = AppStateStore(main).apply { this.config = config }
        fun reason(s: AppStateStore) = (s.getState() as FailedState).reason

        val noConfig = store(null)
        // Without a config the load is blocked before anything else is checked.
        noConfig.dispatchEvent(LoadEvents(), null)
        assertEquals(NoConfigBlock, reason(noConfig))

        // With ads not allowed by consent, a configured load is blocked as ConsentBlock.
        AppHolder.put(false, "is_can_request_ads")
        val noConsent = store(IntersLoadConfig("app_applovin_inters_zone_id", "app_menu_click_inters_enabled"))
        noConsent.dispatchEvent(LoadEvents(), null)
        assertEquals(ConsentBlock, reason(noConsent))

        AppHolder.put(true, "is_can_request_ads")
        val results = mutableListOf<Boolean>()
        val inters = store(IntersLoadConfig("app_applovin_inters_zone_id", "app_menu_click_inters_enabled"))
        // A menu tap before any load finds no ad: NotReady, and its callback gets false.
        inters.dispatchEvent(MenuEvent { results += it }, null)
        assertEquals(NotReady, reason(inters))
        inters.dispatchEvent(LoadEvents(), null)
        idleWithThreads(1000)
        assertTrue(inters.getState() is LoadedState)

        // Back from the background, a show is held back (cooldown) even with an ad ready.
        inters.ready = true
        inters.dispatchEvent(MenuEvent { results += it }, null)
        assertEquals(CooldownBlock, reason(inters))
        inters.ready = false

        // Premium set in both places makes the tap bypass the ad.
        PremiumTestSupport.setPaid(true)
        app.premium.PremiumState.isSubscribed = true
        inters.dispatchEvent(MenuEvent { results += it }, null)
        assertEquals(PremiumBypass, reason(inters))
        app.premium.PremiumState.isSubscribed = false
        // Each of the three menu taps reported false, blocked or bypassed alike.
        assertEquals(listOf(false, false, false), results)
    }

    @Test
    fun loadTimeoutPausedInTheBackgroundRunsOnAfterTheReturn() {
        openMainAsReturningUser()
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val inters = AppStateStore(controller.get()).apply { config = IntersLoadConfig("app_applovin_inters_zone_id", "app_menu_click_inters_enabled") }
        inters.dispatchEvent(LoadEvents(), null) // the load registers the activity callbacks
        idleWithThreads(1000)
        var timedOut = false
        // The 2000 ms timeout is shorter than each 3000 ms idle below: it must not fire while the
        // activity is stopped, yet fire within 3000 ms of resuming, so its countdown pauses with
        // the activity.
        inters.listener = LoadListener(inters, 2000) { timedOut = true }
        controller.pause().stop()
        idleWithThreads(3000)
        assertFalse(timedOut)
        controller.restart().resume()
        idleWithThreads(3000)
        assertTrue(timedOut)
    }

    @Test
    fun consentCachedForADayThenAskedAgain() {
        val main: Activity = openMainAsReturningUser()
        val info = UserMessagingPlatform.getConsentInformation(main)
        // reset() puts the status back to 0 (UNKNOWN), the value the checks below compare against.
        info.reset()
        // A check one minute ago is within a day, so updateConsent does not ask UMP and the status
        // stays 0.
        AppHolder.put(System.currentTimeMillis() - 60_000L, "last_consent_check_time")
        AppHolder.put(true, "is_can_request_ads")
        ConsentUtils.updateConsent(false) { Unit }
        idleWithThreads(500)
        assertEquals(0, info.consentStatus) // cached: UMP not asked

        // 25 hours ago is past a day: UMP is asked, the status changes and last_consent_check_time
        // moves into the last minute.
        AppHolder.put(System.currentTimeMillis() - 25 * 3600_000L, "last_consent_check_time")
        ConsentUtils.updateConsent(false) { Unit }
        idleWithThreads(1000)
        assertNotEquals(0, info.consentStatus)
        assertTrue((AppHolder.get("last_consent_check_time", LongDefault(), PreferenceType.DEFAULT) as Long) > System.currentTimeMillis() - 60_000L)
    }

    @Test
    fun consentFormUnansweredContinuesAfterFifteenSeconds() {
        openMainAsReturningUser()
        // A last check at time 0 is older than any cache window, so consent is asked.
        AppHolder.put(0L, "last_consent_check_time")
        val results = mutableListOf<Any?>()
        ConsentUtils.updateConsent(true) { results += it; Unit }
        // At 14 seconds the form is still showing and the callback has not run; two seconds later
        // it has run once with ShowErrorResult, so the timeout lies between.
        idleWithThreads(14_000)
        assertTrue(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog().isShowing)
        assertEquals(0, results.size)
        idleWithThreads(2_000)
        assertEquals(1, results.size)
        assertTrue(results[0] is consent.ShowErrorResult)
    }

    @Test
    fun cumulativeCpmEventsSentOnce() {
        freshProcess()
        CpmEventHelper.cumulativeCpmEvents.clear()
        // A single level: cumulative CPM 10 sends cpm_level_1.
        CpmEventHelper.cumulativeCpmEvents[10f] = "cpm_level_1"
        ShadowLog.clear()
        fun impression(cpm: Double) = CpmEventHelper.trackImpression(CPMData(SourceType.values()[0], cpm / 1000, cpm, "net", "unit", null))
        fun sent() = ShadowLog.getLogsForTag("ADH_CpmEventHelper").count { it.msg.startsWith("sendEvent") }
        // Cumulative CPM goes 6, 12, 18: the first impression stays under 10, the second crosses
        // it and logs one sendEvent, the third sends nothing more for that level.
        impression(6.0)
        assertEquals(0, sent())
        impression(6.0)
        assertEquals(1, sent())
        impression(6.0)
        assertEquals(1, sent())
        // All three impressions are counted in the stored total: 6 + 6 + 6 = 18.
        assertEquals(18f, AppHolder.get("cumulative_cpm", FloatDefault(), PreferenceType.DEFAULT) as Float, 0.01f)
    }
}
