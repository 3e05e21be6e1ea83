/*
 * Robolectric tests of the settings rows and the home toolbar's tips icon, each starting from
 * MainActivity opened as a returning user. openSettings taps the toolbar's settings icon, then
 * takes the SettingsFragment from the nav host to reach its binding. waitForDialog polls for a
 * dialog that appears only after background work. Each test taps a row and checks what it starts
 * or shows: an intent read through nextActivity, an alert dialog, a toast or a stored preference.
 * Opening Main, tapping the toolbar and idling with thread time use the top-level helpers defined
 * in PaywallTest.kt in the same package.
 */
package com.obverex.photoeditor.apps

import android.app.AlertDialog
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.view.View
import android.widget.TextView
import app.dialogs.UpgradeDialog
import app.preference.defaults.AppHolder
import app.preference.defaults.BooleanDefault
import app.preference.defaults.PreferenceType
import com.mikepenz.aboutlibraries.ui.LibsActivity
import com.obverex.photoeditor.apps.databinding.FragmentSettingsAppBinding
import com.obverex.photoeditor.apps.ui.activities.MainActivity
import com.obverex.photoeditor.apps.ui.fragments.settings.SettingsFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Opens settings from the home toolbar's settings icon (the third on the right). */
internal fun openSettings(main: MainActivity): FragmentSettingsAppBinding {
    tapToolbar(main, 2)
    // The nav host's child manager holds the current destination as its primary navigation
    // fragment; if that is not settings after the tap, the cast throws.
    val host = main.supportFragmentManager.findFragmentById(R.id.app_nav_host_fragment)!!
    val settings = host.childFragmentManager.primaryNavigationFragment as SettingsFragment
    return settings.binding
}

/**
 * reified, so that the as? check tests the real dialog type; it returns as soon as the latest
 * dialog is a T.
 */
internal inline fun <reified T> waitForDialog(): T {
    // Up to 100 tries, each with 100 ms of looper time and short real sleeps, about ten seconds of
    // fake time in all.
    repeat(100) {
        (ShadowDialog.getLatestDialog() as? T)?.let { return it }
        idleWithThreads(100)
    }
    // After the last try the plain cast throws on a wrong or missing dialog, so the test fails
    // instead of getting a wrong value.
    return ShadowDialog.getLatestDialog() as T
}

@RunWith(RobolectricTestRunner::class)
class SettingsTest {

    /**
     * A start may be recorded on the activity or on the application, depending on the context
     * used, so both queues are read; each read removes the intent it returns.
     */
    private fun nextActivity(main: MainActivity): Intent? =
        shadowOf(main).nextStartedActivity ?: shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    @Test
    fun rowsOpenLicencesPrivacyShareAndAdChoices() {
        val main = openMainAsReturningUser()
        val settings = openSettings(main)
        assertTrue(settings.appSettingVersion.text.isNotEmpty())
        // Drains any intent queued during start-up, so the next read belongs to the licence tap.
        nextActivity(main)

        settings.appSettingLicenseLayout.performClick()
        val licencesIntent = nextActivity(main)!!
        assertEquals(LibsActivity::class.java.name, licencesIntent.component!!.className)
        // A shipped library is listed with its version and opens its licence's text.
        val licences = Robolectric.buildActivity(LibsActivity::class.java, licencesIntent).setup().get()
        // The libraries screen's first content child is read as a ListView; any other view would
        // make the cast throw.
        val list = licences.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0) as android.widget.ListView
        // first() throws if no row starts with that name and version.
        val glide = (0 until list.count).first { list.getItemAtPosition(it).toString().startsWith("Glide 4.16.0") }
        list.performItemClick(null, glide, 0)
        // The licence opens in a dialog whose message view holds its full text.
        val licence = ShadowDialog.getLatestDialog().findViewById<android.widget.TextView>(android.R.id.message).text
        assertTrue(licence.contains("TERMS AND CONDITIONS FOR USE, REPRODUCTION, AND DISTRIBUTION"))

        settings.appSettingTermsPrivacyLayout.performClick()
        val privacy = nextActivity(main)!!
        assertEquals(Intent.ACTION_VIEW, privacy.action)
        // The privacy row opens a web address through ACTION_VIEW.
        assertTrue(privacy.dataString!!.startsWith("https://"))

        // A device has an app that takes shared text; the host has none until one is listed.
        shadowOf(main.packageManager).addResolveInfoForIntent(
            Intent(Intent.ACTION_SEND).setType("text/plain"),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "share.app"; name = "Share" } })
        // Without the resolve info listed above, the host would have no app that takes shared
        // text.
        settings.appSettingShareLayout.performClick()
        val chooser = nextActivity(main)!!
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser wraps the share intent in EXTRA_INTENT; its text must carry the store
        // details link with this package's ID.
        val sent = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT)!!.contains("details?id=" + main.packageName))

        settings.appSettingAdChoicesLayout.performClick()
        idleWithThreads(1000)
        // The ad-choices form shows as an AlertDialog, and its positive button closes it.
        val form = ShadowAlertDialog.getLatestAlertDialog()
        assertTrue(form.isShowing)
        form.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idleWithThreads(500)
        assertFalse(form.isShowing)
    }

    @Test
    fun checkUpdatesStepsToFourKeepsItAndSecondOpenStartsThere() {
        val main = openMainAsReturningUser()
        val settings = openSettings(main)
        settings.appSettingCheckUpdatesButton.performClick()
        // The interstitial placeholder shows and is dismissed, then the dialog opens.
        val dialog = waitForDialog<UpgradeDialog>()
        assertTrue(dialog.isShowing)
        // 3.5 seconds takes the dialog to step 4 with the progress bar at 100, and by then the
        // completion flag is stored.
        idleWithThreads(3500)
        assertEquals(View.VISIBLE, dialog.binding.step4.visibility)
        assertEquals(100, dialog.binding.loadingProgressBar.progress)
        assertTrue(AppHolder.get("update_dialog_completed", BooleanDefault(false), PreferenceType.DEFAULT) as Boolean)
        idleWithThreads(1000)
        // Continue on the finished dialog closes it.
        dialog.binding.buttonContinue.performClick()
        assertFalse(dialog.isShowing)

        // The next open goes straight to step 4, and Continue closes at once.
        val again = UpgradeDialog(main) {}
        again.show()
        assertEquals(View.VISIBLE, again.binding.step4.visibility)
        assertEquals(View.INVISIBLE, again.binding.step1.visibility)
        again.binding.buttonContinue.performClick()
        assertFalse(again.isShowing)
    }

    @Test
    fun subscriptionTrackingOffersPaywallThenThanksOncePaid() {
        val main = openMainAsReturningUser()
        val settings = openSettings(main)
        settings.appSettingSubsLayout.performClick()
        idleWithThreads(500)
        // While the user is unpaid, the subscription row offers the paywall in an alert; its
        // continue button closes the alert and opens the paywall fragment.
        val offer = ShadowAlertDialog.getLatestAlertDialog()
        offer.findViewById<View>(R.id.button_continue).performClick()
        idleWithThreads(1000)
        assertFalse(offer.isShowing)
        val paywall = main.dialogFragment<app.paywall.PaywallDialog>("paywall_dialog")!!
        assertEquals(3, paywall.binding.productsContainer.childCount)
        // Paid (set by the test): the purchase flips premium and closes the paywall.
        PremiumTestSupport.setPaid(true)
        paywall.binding.buttonContinue.performClick()
        idleWithThreads(500)
        // The paid profile now makes the premium check pass, and the paywall is removed.
        assertTrue(app.premium.PremiumState.isPremium())
        assertFalse(paywall.isAdded)

        // The same row, once premium, shows the thanks alert that points to Google Play.
        settings.appSettingSubsLayout.performClick()
        idleWithThreads(500)
        val thanks = ShadowAlertDialog.getLatestAlertDialog()
        assertNotNull(thanks.findViewById<TextView>(R.id.text_premium))
        assertTrue(thanks.findViewById<TextView>(R.id.text_go_google).text.contains("Google Play"))
        thanks.findViewById<View>(R.id.button_close).performClick()
        assertFalse(thanks.isShowing)
    }

    @Test
    fun rateBelowMinimumThanksAtMinimumOffersStore() {
        val main = openMainAsReturningUser()
        val settings = openSettings(main)
        settings.appSettingRateLayout.performClick()
        idleWithThreads(2000)
        val rate = waitForDialog<app.dialogs.RateDialog>()
        assertTrue(events().contains("ratedialog_showed"))
        // A rating of 0 only shows the warning toast and keeps the dialog open.
        rate.rating = 0
        rate.rightRateButton.performClick()
        assertEquals(main.getString(com.github.cyvirel.utils.R.string.adh_rate_warning), ShadowToast.getTextOfLatestToast())
        assertTrue(rate.isShowing)

        // One star below the minimum shows the thanks toast and closes the dialog.
        rate.rating = rate.minRateStar - 1
        idleWithThreads(1000) // past the click guard's interval
        rate.rightRateButton.performClick()
        assertEquals(main.getString(com.github.cyvirel.utils.R.string.adh_rate_thanks), ShadowToast.getTextOfLatestToast())
        assertFalse(rate.isShowing)

        settings.appSettingRateLayout.performClick()
        idleWithThreads(2000)
        val again = ShadowDialog.getLatestDialog() as app.dialogs.RateDialog
        // A rating exactly at the minimum opens the store dialog instead.
        again.rating = again.minRateStar
        again.rightRateButton.performClick()
        idleWithThreads(200)
        val store = ShadowDialog.getLatestDialog() as app.ratedialog.StoreDialog
        assertTrue(store.isShowing)
        store.findViewById<View>(R.id.adh_store_summit).performClick()
        // The queues are read in the other order here, since the market intent may be recorded on
        // either one.
        val market = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity ?: shadowOf(main).nextStartedActivity
        assertTrue(market.dataString!!.contains("details?id=" + main.packageName))
        // The dialog's own preferences must hold the given rating and the flag for going to the
        // store.
        val prefs = again.preferences.sharedPreferences as android.content.SharedPreferences
        assertEquals(again.minRateStar, prefs.getInt("RATE_GIVEN_RATE", 0))
        assertTrue(prefs.getBoolean("RATE_GONE_TO_STORE", false))
    }

    @Test
    fun securityTipsFromToolbarCloseOnContinue() {
        val main = openMainAsReturningUser()
        // Index 1 of the toolbar's right-hand icons opens the security tips.
        tapToolbar(main, 1)
        val tips = ShadowDialog.getLatestDialog() as app.dialogs.SecurityTipsDialog
        assertTrue(tips.isShowing)
        // Continue closes the tips dialog at once, with no idling needed.
        tips.findViewById<View>(R.id.continue_button).performClick()
        assertFalse(tips.isShowing)
    }
}
