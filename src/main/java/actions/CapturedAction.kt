package actions

import androidx.compose.runtime.Recomposer
import app.lifecycle.ActivityTracker
import app.ui.CallbackAdapter
import com.github.selnodex.data.OnboardingPaywallConfiguration
import com.obverex.photoeditor.apps.data.model.HomeItem
import com.obverex.photoeditor.apps.data.model.HomeItems
import com.obverex.photoeditor.apps.ui.fragments.home.AIPoweredFragment
import paywall.PaywallEvent
import prompts.PromptCallback
import purchase.PaywallPresenter

/**
 * An action with two captured values; kind picks what it does:
 * 17 marks a Compose recomposer shut down when its runner job ends (first = recomposer, second = close cause);
 * 7 opens an AI Powered item's feature after the interstitial gate (first = fragment, second = item);
 * 20 listens to the onboarding paywall when a discount paywall follows it: closing the first one
 * without buying opens the discount paywall, a purchase or restore goes straight on
 * (first = configuration, second = what continues onboarding).
 */
class CapturedAction(private val kind: Int, private val first: Any?, private val second: Any?) : (Any?) -> Unit {
    override fun invoke(event: Any?) {
        when (kind) {
            7 -> {
                val fragment = first as AIPoweredFragment
                val item = second as HomeItem
                ActivityTracker.runWithActivity(CallbackAdapter(8, { _: Any? ->
                    if (fragment.isAdded) HomeItems.startModule(fragment.navController, item.menu)
                    Unit
                }))
            }
            17 -> {
                // The recomposer's runner job ended: it is shut down, closed by the job's cause or
                // else by the one it was closed with.
                val recomposer = first as Recomposer
                synchronized(recomposer.b) {
                    recomposer.d = (event as? Throwable) ?: second as Throwable?
                    recomposer.t.updateState(null, Recomposer.State.ShutDown)
                }
            }
            else -> {
                val config = first as OnboardingPaywallConfiguration.DiscountPaywall
                val onComplete = second as Function0<*>
                when (event) {
                    PaywallEvent.Close -> PaywallPresenter.present(config.discountPlacementId, PromptCallback(2, onComplete))
                    PaywallEvent.PurchaseSuccess, PaywallEvent.RestoreSuccess -> onComplete.invoke()
                }
            }
        }
    }
}
