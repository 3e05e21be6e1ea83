/*
 * Central entry for showing paywall dialogs, guarding against double taps and duplicate dialogs.
 * The first showPaywall drops calls made within 600 ms of the last recorded show; otherwise it
 * hands a ShowPaywallTask to ActivityTracker.runWithActivity. showDialogFragment performs the
 * actual show under the paywall_dialog tag and stores lastShownTime, the value the 600 ms check
 * reads.
 */
package app.selnodex

import ads.interstitial.EntryPoint
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import app.hooks.Logger2
import requests.PaywallRequest
import tasks.ShowPaywallTask
import app.lifecycle.ActivityTracker

object PaywallDialogHelper {

    /**
     * Epoch milliseconds of the last successful show; the initial 0 lets the first call through,
     * because the difference is then far above 600.
     */
    var lastShownTime = 0L

    fun showPaywall(
        entryPoint: EntryPoint,
        request: PaywallRequest
    ) {
        val currentTime = System.currentTimeMillis()

        // Example: lastShownTime 10000 and a call at 10400 gives 400, under 600, so the call is
        // dropped; a call at 10700 passes.
        if (currentTime - lastShownTime < 600) {
            Logger2.warn("ADH_SelnodexDialog", "Dialog show blocked due to click delay protection")
            return
        }

        // The task gets no listener and the custom_placement placement name, and runWithActivity
        // runs it.
        ActivityTracker.runWithActivity(
            ShowPaywallTask(
                null,
                "custom_placement",
                request,
                entryPoint,
                1
            )
        )
    }

    /**
     * Shows the paywall dialog over the given activity, as showDialogFragment does; a product
     * paywall without a placement gets the default placement's products first, as showPaywall does.
     */
    @JvmStatic
    fun showPaywall(activity: FragmentActivity, dialogFragment: DialogFragment) =
        if (dialogFragment is PaywallRequest && dialogFragment.placementId == null) {
            // Here the task runs directly on the given activity and keeps the dialog's own
            // listener and entry point.
            ShowPaywallTask(dialogFragment.listener, "custom_placement", dialogFragment, dialogFragment.entryPoint, 1).invoke(activity)
        } else showDialogFragment(activity, dialogFragment)

    @JvmStatic
    fun showDialogFragment(activity: FragmentActivity, dialogFragment: DialogFragment) {
        // A finishing or destroyed activity cannot host a fragment, so the call is dropped without
        // logging.
        if (activity.isFinishing || activity.isDestroyed) return

        val fm = activity.supportFragmentManager
        val tag = "paywall_dialog"

        // A tagged fragment that is visible, or only added, blocks the new one, keeping at most
        // one tagged paywall in this fragment manager.
        val isShowing = fm.findFragmentByTag(tag)?.isVisible == true
        val existing = fm.findFragmentByTag(tag)

        val isAlreadyAdded = existing?.isAdded == true

        try {
            when {
                isShowing -> {
                    Logger2.warn("ADH_SelnodexDialog", "Paywall is already shown, cannot show again")
                }

                isAlreadyAdded -> {
                    Logger2.warn("ADH_SelnodexDialog", "Paywall is already shown, cannot show again (added)")
                }

                // Showing after state is saved would throw on commit, so the show is refused and
                // only logged.
                fm.isStateSaved -> {
                    Logger2.warn("ADH_SelnodexDialog", "FragmentManager state is saved, cannot show DialogFragment")
                }

                else -> {
                    dialogFragment.show(fm, tag)
                    // The time is recorded only after a show, so blocked or failed attempts do not
                    // start the 600 ms window.
                    lastShownTime = System.currentTimeMillis()
                }
            }
        } catch (e: Exception) {
            Logger2.warn("ADH_SelnodexDialog", "Exception in showDialogFragment: ${e.message}")
        }
    }

}
