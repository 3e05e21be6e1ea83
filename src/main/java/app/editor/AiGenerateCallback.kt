/*
 * Drives the AI generation upsell flow. The kind-0 instance, given an Activity, builds a kind-1
 * twin with the same lambdas and shows UpgradeDialog with it, and the twin turns each dialog
 * outcome into one of the stored lambdas. Outcomes that end the request go through
 * AiGenerateManager.deliverResult with the shared delivered flag, while Skip and Confirm call
 * onStartGeneration or onGoHome directly. A cancel from a user without a subscription opens the
 * discount paywall, and its result goes to a BoundCallback built on the same flag and onResult.
 */
package app.editor

import android.app.Activity
import tasks.ShowPaywallTask as PaywallDialogHelper
import app.callbacks.BoundCallback
import app.dialogs.CancelCallbackType
import app.dialogs.ConfirmCallbackType
import app.dialogs.DismissCallbackType
import app.dialogs.RetryCallbackType
import app.dialogs.SkipCallbackType
import app.dialogs.UpgradeDialog
import app.hooks.Logger2
import app.lifecycle.ActivityTracker
import app.paywall.DiscountPaywallDialog
import tracking.AnalyticsEvent
import app.placements.PaywallResult
import app.premium.PremiumState
import com.obverex.photoeditor.apps.ui.dialogs.CallbackType
import java.util.concurrent.atomic.AtomicBoolean

// kind 0 opens the rewarded-or-subscription dialog for an activity, kind 1 handles that dialog's callbacks
class AiGenerateCallback(
    val tag: String,
    val onRewardedDismiss: () -> Unit,
    val delivered: AtomicBoolean,
    val onResult: (Boolean) -> Unit,
    val onStartGeneration: () -> Unit,
    val onGoHome: () -> Unit,
    val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        when (kind) {
            0 -> {
                val activity = arg as Activity
                // Example: with 0 credits canPlayAd is false, and with 1 or more it is true. The
                // dialog receives only this flag, not the count.
                val canPlayAd = AiGenerateManager.credits >= 1
                // The twin gets the same delivered instance, so both instances and the paywall
                // callback below share one flag.
                val callback = AiGenerateCallback(
                    tag,
                    onRewardedDismiss,
                    delivered,
                    onResult,
                    onStartGeneration,
                    onGoHome,
                    1
                )
                UpgradeDialog(activity, canPlayAd, callback).show()
                return Unit
            }

            else -> {
                // Any argument that is not a CallbackType fails here with ClassCastException.
                val callbackType = arg as CallbackType
                Logger2.d("AIGenerateManager", "RewardedOrSubscriptionDialog callback: $callbackType")
                when (callbackType) {
                    is CancelCallbackType -> {
                        if (PremiumState.hasActiveSubscription()) {
                            val credit = AiGenerateManager.credits
                            // With a subscription but zero credits nothing is delivered. Only a
                            // log line is written, so onResult is not called from this branch.
                            if (credit >= 1) {
                                Logger2.d(
                                    "AIGenerateManager",
                                    "PaywallCallback with active subscription and enough credit, onResult(true)"
                                )
                                AiGenerateManager.deliverResult(delivered, onResult, true)
                            } else {
                                Logger2.d(
                                    "AIGenerateManager",
                                    "PaywallCallback with active subscription but no credits (credit=$credit), onResult(false)"
                                )
                            }
                        } else {
                            Logger2.d("AIGenerateManager", "Showing Selnodex paywall for tag=$tag")
                            val dialog = DiscountPaywallDialog()
                            // Example of the event name: tag "Remove" gives "remove_no_credit".
                            val event = AnalyticsEvent(tag.lowercase() + "_no_credit")
                            val onPaywallResult = BoundCallback(10, delivered, onResult)
                            // Ignore taps that come too soon after the previous click
                            if (System.currentTimeMillis() - app.selnodex.PaywallDialogHelper.lastShownTime < 600L) {
                                Logger2.w("ADH_SelnodexDialog", "Dialog show blocked due to click delay protection")
                                // When blocked, the paywall is not shown and PaywallResult.BLOCKED
                                // goes straight to the same callback, so the request still gets an
                                // answer through it. Example: a tap 400 ms after lastShownTime
                                // takes this path, and one 600 ms or more after it shows the
                                // dialog.
                                onPaywallResult.invoke(PaywallResult.BLOCKED)
                            } else {
                                // PaywallDialogHelper here is the import alias for
                                // tasks.ShowPaywallTask, which is a different class from the
                                // app.selnodex.PaywallDialogHelper read above. ActivityTracker
                                // runs the task with an activity.
                                ActivityTracker.runWithActivity(
                                    PaywallDialogHelper(
                                        onPaywallResult,
                                        "custom_placement_discounted",
                                        dialog,
                                        event,
                                        1
                                    )
                                )
                            }
                        }
                    }

                    is DismissCallbackType -> {
                        Logger2.d("AIGenerateManager", "Dialog dismissed, onResult(false)")
                        AiGenerateManager.deliverResult(delivered, onResult, false)
                    }

                    is RetryCallbackType -> {
                        Logger2.d("AIGenerateManager", "RewardedDismiss, calling onRewardedDismiss + onResult(true)")
                        // onRewardedDismiss runs before the true result is delivered.
                        onRewardedDismiss()
                        AiGenerateManager.deliverResult(delivered, onResult, true)
                    }

                    is SkipCallbackType -> {
                        Logger2.d("AIGenerateManager", "RewardedShown, calling onStartGeneration()")
                        Logger2.d("AIGenerateManager", "deliverStartGeneration()")
                        // Neither this branch nor the Confirm branch calls deliverResult or
                        // touches the delivered flag.
                        onStartGeneration()
                    }

                    is ConfirmCallbackType -> {
                        Logger2.d("AIGenerateManager", "GoToHomePage callback")
                        Logger2.d("AIGenerateManager", "deliverGoHome()")
                        onGoHome()
                    }

                    else -> throw NoWhenBranchMatchedException()
                }
                return Unit
            }
        }
    }
}
