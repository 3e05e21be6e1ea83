package app.paywall

import ads.result.StateCallback
import android.app.Activity
import androidx.fragment.app.FragmentActivity
import app.selnodex.SelnodexManager
import com.github.selnodex.data.OnboardingPaywallConfiguration
import tasks.ShowPaywallTask

/**
 * The onboarding paywall, from the app's Selnodex view config: [preload] fetches its placement's
 * layout ahead, [showPaywall] shows its dialog with the placement's products and calls back once it
 * is closed (or bought or restored), or at once when there is no paywall to show.
 */
object PaywallLauncher {

    private fun configuration(): OnboardingPaywallConfiguration? = SelnodexManager.viewConfig?.onboardingPaywallConfiguration

    private fun placementId(configuration: OnboardingPaywallConfiguration): String = when (configuration) {
        is OnboardingPaywallConfiguration.DefaultPaywall -> configuration.placementId
        is OnboardingPaywallConfiguration.DiscountPaywall -> configuration.placementId
    }

    @JvmStatic
    fun preload(activity: Activity) {
        val configuration = configuration() ?: return
        SelnodexManager.fetchViewConfiguration(placementId(configuration)) {}
    }

    @JvmStatic
    fun showPaywall(activity: Activity, onClosed: () -> Unit) {
        val dialog = when (val configuration = configuration()) {
            is OnboardingPaywallConfiguration.DefaultPaywall -> configuration.customDialog
            is OnboardingPaywallConfiguration.DiscountPaywall -> configuration.customDialog
            null -> null
        }
        if (dialog == null || activity !is FragmentActivity || activity.isFinishing) {
            onClosed()
            return
        }
        var closed = false
        dialog.listener = StateCallback(3) {
            if (!closed) {
                closed = true
                onClosed()
            }
        }
        // The placement's products (fetched by preload, or else now) are handed to the dialog as it shows.
        ShowPaywallTask(dialog.listener, placementId(configuration()!!), dialog, dialog.entryPoint, 1).invoke(activity)
    }
}
