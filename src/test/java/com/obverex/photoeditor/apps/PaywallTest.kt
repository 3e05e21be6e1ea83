package com.obverex.photoeditor.apps

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.google.firebase.analytics.FirebaseAnalytics
import com.obverex.photoeditor.apps.databinding.ActivityMainBinding
import com.obverex.photoeditor.apps.ui.activities.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration
import java.math.BigDecimal
import app.paywall.DiscountPaywallDialog
import com.selnodex.models.SelnodexEligibility
import com.selnodex.models.SelnodexPaywallProduct
import com.selnodex.models.SelnodexPeriodUnit

/** A new process: the statics that outlive a Robolectric test (cached preference files included) start afresh. */
internal fun freshProcess() {
    com.selnodex.Selnodex.profile = com.selnodex.models.SelnodexProfile(null, emptyMap())
    app.premium.PremiumState.isSubscribed = false
    com.facebook.appevents.i.b = false
}

/** Opens Main as a returning user does (the splash opens it with a plain intent) and lets its start-up run. */
internal fun openMainAsReturningUser(): MainActivity {
    TestHost.prepare()
    freshProcess()
    // Firebase's init provider runs at a device's process start; here it may not have.
    com.google.firebase.FirebaseApp.initializeApp(RuntimeEnvironment.getApplication())
    // A returning user: the splash has stored the consent answer.
    app.preference.defaults.AppHolder.put(true, "is_can_request_ads")
    val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    idleWithThreads(3000)
    return main
}

/** Lets [ms] of main-looper time pass in steps, giving the app's background threads real time between them. */
internal fun idleWithThreads(ms: Long) = repeat(((ms + 99) / 100).toInt()) {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    Thread.sleep(10)
}

/** Taps home's toolbar icon at [index] among the right-hand ones: 0 PRO, 1 security tips, 2 settings. */
internal fun tapToolbar(main: MainActivity, index: Int) {
    val toolbar = (main.let { ActivityMainBinding.bind((it.findViewById<ViewGroup>(android.R.id.content)).getChildAt(0)) }).appToolbar
    val item = toolbar.rightIconContainer.getChildAt(index) as ViewGroup
    assertTrue(item.getChildAt(0).performClick())
    idleWithThreads(1000)
}

internal fun <T> FragmentActivity.dialogFragment(tag: String): T? {
    @Suppress("UNCHECKED_CAST")
    return supportFragmentManager.findFragmentByTag(tag) as T?
}

internal fun events(): List<String> =
    FirebaseAnalytics.getInstance(RuntimeEnvironment.getApplication()).events.map { it.name }

@RunWith(RobolectricTestRunner::class)
class PaywallTest {

    private fun weekly(row: View) = row.findViewById<TextView>(R.id.weeklyPriceTextView).text.toString()

    @Test
    fun proButtonOpensPaywallWithProductsAndPurchaseEndsUnpaid() {
        val main = openMainAsReturningUser()
        tapToolbar(main, 0)
        val paywall = main.dialogFragment<app.paywall.PaywallDialog>("paywall_dialog")!!
        val rows = paywall.binding.productsContainer
        assertEquals(3, rows.childCount)
        assertEquals("premium_yearly", paywall.selectedProduct!!.vendorProductId)
        assertEquals(View.VISIBLE, rows.getChildAt(0).findViewById<View>(R.id.bestOfferTagTextView).visibility)
        assertEquals(View.GONE, rows.getChildAt(1).findViewById<View>(R.id.bestOfferTagTextView).visibility)
        // Per week: a year is 52 weeks, a month 4, half up to cents.
        assertEquals("$0.96 / week", weekly(rows.getChildAt(0)))
        assertEquals("$2.50 / week", weekly(rows.getChildAt(1)))
        assertEquals("$4.99 / week", weekly(rows.getChildAt(2)))

        paywall.binding.buttonContinue.performClick()
        idleWithThreads(500)
        assertEquals("Billing is not available", ShadowToast.getTextOfLatestToast())
        assertFalse(app.premium.PremiumState.isPremium())
        assertTrue(paywall.isAdded)

        paywall.binding.restoreTextView.performClick()
        idleWithThreads(500)
        assertEquals("No purchases to restore", ShadowToast.getTextOfLatestToast())
        assertFalse(app.premium.PremiumState.isPremium())
        // Each event name reaches analytics once per showing, however often it happens.
        assertEquals(1, events().count { it.startsWith("paywall_error") })

        paywall.binding.closeImageView.performClick()
        idleWithThreads(500)
        assertFalse(paywall.isAdded)
        assertTrue(events().contains("paywall_page_closed"))
    }

    @Test
    fun discountPaywallTakesFirstIneligibleYearlyProduct() {
        val main = openMainAsReturningUser()
        fun product(id: String, amount: String, unit: SelnodexPeriodUnit, eligibility: SelnodexEligibility) = SelnodexPaywallProduct(
            id, id, SelnodexPaywallProduct.Price(BigDecimal(amount), "USD $amount", "USD"),
            SelnodexPaywallProduct.SubscriptionDetails(SelnodexPaywallProduct.SubscriptionPeriod(unit, 1), eligibility))
        val dialog = DiscountPaywallDialog()
        dialog.products = listOf(
            product("yearly_trial", "49.99", SelnodexPeriodUnit.YEAR, SelnodexEligibility.ELIGIBLE),
            product("monthly", "9.99", SelnodexPeriodUnit.MONTH, SelnodexEligibility.INELIGIBLE),
            product("yearly_discount", "25.99", SelnodexPeriodUnit.YEAR, SelnodexEligibility.INELIGIBLE),
            product("yearly_other", "30.00", SelnodexPeriodUnit.YEAR, SelnodexEligibility.INELIGIBLE))
        app.selnodex.PaywallDialogHelper.showDialogFragment(main, dialog)
        idleWithThreads(500)
        assertEquals("yearly_discount", dialog.yearlyProduct!!.vendorProductId)
        assertEquals("$0.50 / week", dialog.binding.yearlyJustPerYear.text.toString())
    }
}
