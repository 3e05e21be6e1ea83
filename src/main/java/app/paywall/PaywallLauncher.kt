package app.paywall

import android.app.Activity
import app.selnodex.SelnodexManager
import com.github.selnodex.data.OnboardingPaywallConfiguration
import runner.TaskRunner

/**
 * The onboarding paywall, from the app's Selnodex view config: [preload] fetches its placement's
 * layout ahead, [showPaywall] runs the onboarding paywall task that the app stores (its paywall,
 * then the discount paywall where the config has one) and calls back once they are closed (or
 * bought or restored), or at once when the paywall is off.
 */
object PaywallLauncher {

    @JvmStatic
    fun preload(activity: Activity) {
        val placementId = when (val configuration = SelnodexManager.viewConfig?.onboardingPaywallConfiguration) {
            is OnboardingPaywallConfiguration.DefaultPaywall -> configuration.placementId
            is OnboardingPaywallConfiguration.DiscountPaywall -> configuration.placementId
            null -> return
        }
        SelnodexManager.fetchViewConfiguration(placementId) {}
    }

    @JvmStatic
    fun showPaywall(activity: Activity, onClosed: () -> Unit) {
        TaskRunner.configTask!!.invoke(onClosed)
    }
}
