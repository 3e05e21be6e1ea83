package purchase

import ads.interstitial.EntryPoint
import app.lifecycle.ActivityTracker
import app.paywall.PaywallDialog
import app.selnodex.ProductPaywallDialog
import app.selnodex.SelnodexManager
import com.github.selnodex.data.OnboardingPaywallConfiguration
import tasks.ShowPaywallTask

/**
 * Shows the onboarding paywall of a placement over the current activity; callback gets each of
 * its events.
 */
object PaywallPresenter {

    fun present(placementId: String, callback: (Any?) -> Any?) {
        ActivityTracker.runWithActivity(
            ShowPaywallTask(callback, placementId, dialogFor(placementId), EntryPoint("onboarding"), 1)
        )
    }

    /** The dialog the app's config gives this placement, else the product-list paywall. */
    private fun dialogFor(placementId: String): ProductPaywallDialog {
        val dialog = when (val config = SelnodexManager.viewConfig?.onboardingPaywallConfiguration) {
            is OnboardingPaywallConfiguration.DefaultPaywall ->
                config.customDialog.takeIf { placementId == config.placementId }
            is OnboardingPaywallConfiguration.DiscountPaywall -> when (placementId) {
                config.placementId -> config.customDialog
                config.discountPlacementId -> config.discountDialog
                else -> null
            }
            null -> null
        }
        return dialog ?: PaywallDialog()
    }
}
