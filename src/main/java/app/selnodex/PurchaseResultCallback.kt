/*
 * Converts Selnodex result callbacks for a ProductPaywallDialog into PaywallEvent values. Type 0
 * unwraps a purchase result: it reports success and syncs the profile, and it ignores pending and
 * canceled purchases. Any other type treats a success as a restore. Errors on both paths become
 * PaywallEvent.Error, and each success value is cast to the type its path expects.
 */
package app.selnodex

import com.selnodex.models.SelnodexProfile
import com.selnodex.models.SelnodexPurchaseResult
import com.selnodex.utils.SelnodexResult
import com.selnodex.utils.ResultCallback
import paywall.PaywallEvent

/**
 * callbackType 0 handles makePurchase results. Any other value treats the result as a restore that
 * yields an SelnodexProfile.
 */
class PurchaseResultCallback<T>(
    private val dialog: ProductPaywallDialog,
    private val callbackType: Int
) : ResultCallback<T> {

    override fun onResult(result: SelnodexResult<T>) {
        // Widening to SelnodexResult<*> lets each branch cast value to the concrete type it
        // expects.
        val selnodexResult: SelnodexResult<*> = result

        when (callbackType) {
            0 -> {
                when (selnodexResult) {
                    is SelnodexResult.Success -> {
                        val purchaseResult = selnodexResult.value as SelnodexPurchaseResult

                        when (purchaseResult) {
                            is SelnodexPurchaseResult.Success -> {
                                // handleEvent runs first and may dismiss the dialog, so the
                                // profile is synced only if the dialog is still added afterwards.
                                dialog.handleEvent(PaywallEvent.PurchaseSuccess)

                                if (dialog.isAdded) {
                                    SelnodexManager.syncProfileQuietly(purchaseResult.profile)
                                }
                            }
                            is SelnodexPurchaseResult.Pending,
                            SelnodexPurchaseResult.UserCanceled -> {
                                // Do nothing
                            }
                        }
                    }
                    is SelnodexResult.Error -> {
                        // The error reaches handleEvent, which shows its localized message as a
                        // toast.
                        dialog.handleEvent(PaywallEvent.Error(selnodexResult.error))
                    }
                }
            }
            else -> {
                when (selnodexResult) {
                    is SelnodexResult.Success -> {
                        dialog.handleEvent(PaywallEvent.RestoreSuccess)

                        if (dialog.isAdded) {
                            SelnodexManager.syncProfileQuietly(selnodexResult.value as SelnodexProfile)
                        }
                    }
                    is SelnodexResult.Error -> {
                        // A restore failure arrives here as Error, not RestoreFailure, so the
                        // generic error toast is shown instead of the restore one.
                        dialog.handleEvent(PaywallEvent.Error(selnodexResult.error))
                    }
                }
            }
        }
    }
}
