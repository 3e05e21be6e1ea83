/*
 * Adapts one target object to several listener interfaces. Each override casts target to the type
 * it needs, so target must match whichever interface the caller invokes. Consent info success runs
 * a TaskLambda. Info failure goes to a CallbackAdapter for kind 1, or to ConsentCallbacks
 * otherwise. Form load failure reports ShowErrorResult. The class also updates a
 * SystemUIController from window insets, applies a user rating to a RateDialog, and stores a
 * provided value into an AtomicReference.
 */
package consent

import android.view.View
import ads.interstitial.TaskLambda
import app.dispatch2.TaskRunnable
import app.hooks.Logger2
import app.ratedialog.RateDialog
import app.ui.CallbackAdapter
import app.ui.systembars.EdgeToEdgeType
import app.ui.systembars.HideType
import com.github.cyvirel.utils.system_ui.SystemUIController
import com.google.android.ump.ConsentInformation.OnConsentInfoUpdateFailureListener
import com.google.android.ump.ConsentInformation.OnConsentInfoUpdateSuccessListener
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform.OnConsentFormLoadFailureListener
import components.Component
import components.ComponentHolder
import deferred.ProviderHandler
import deferred.ValueProvider
import insets.InsetsListener
import insets.WindowInsetsWrapper
import slots.ReferenceSlot
import java.util.concurrent.atomic.AtomicReference

class ConsentListener(
    val target: Any,
    val kind: Int
) : OnConsentInfoUpdateSuccessListener, OnConsentInfoUpdateFailureListener,
    OnConsentFormLoadFailureListener, com.willy.ratingbar.a_2, ProviderHandler, InsetsListener {

    override fun onApplyInsets(view: View, insets: WindowInsetsWrapper): WindowInsetsWrapper {
        val s = target as SystemUIController
        val insetsImpl = insets.impl
        // Type 1 insets give the status bar height from their top, and type 2 insets give the
        // navigation bar height from their bottom.
        val statusBars = insetsImpl.getInsets(1)
        val navigationBars = insetsImpl.getInsets(2)
        s.statusBarHeight = statusBars.top
        s.navigationBarHeight = navigationBars.bottom
        // EdgeToEdgeType shows the bar and HideType hides it. Any other state throws
        // NoWhenBranchMatchedException.
        when (s.statusBarState) {
            is EdgeToEdgeType ->
                s.insetsController.impl.show(1)
            is HideType ->
                s.insetsController.impl.hide(1)
            else -> throw NoWhenBranchMatchedException()
        }
        when (s.navigationBarState) {
            is EdgeToEdgeType ->
                s.insetsController.impl.show(2)
            is HideType ->
                s.insetsController.impl.hide(2)
            else -> throw NoWhenBranchMatchedException()
        }
        // Posts TaskRunnable 12 for the controller only after the heights and visibility are set,
        // then returns CONSUMED instead of the incoming insets.
        view.post(TaskRunnable(s, 12))
        return WindowInsetsWrapper.CONSUMED
    }

    override fun onConsentInfoUpdateSuccess() {
        // Both kinds run the TaskLambda in the same way.
        if (kind == 0) (target as TaskLambda).invoke()
        else (target as TaskLambda).invoke()
    }

    override fun onConsentInfoUpdateFailure(p0: FormError) {
        if (kind == 1) (target as CallbackAdapter).invoke(p0)
        else (target as ConsentCallbacks).invoke(p0)
    }

    override fun onConsentFormLoadFailure(formError: FormError) {
        val callback = target as CallbackAdapter
        Logger2.log(
            "ADH_ConsentUtils",
            "google consent: form load failed: ${formError.message}"
        )
        // A null message becomes "Unknown error" before it is reported.
        callback.invoke(ShowErrorResult(formError.message ?: "Unknown error"))
    }

    /**
     * Only user-driven changes are applied. The stored rating is truncated (3.5 becomes 3), while
     * updateRateButton receives the exact value, and the button becomes fully opaque.
     */
    override fun a(rating: Float, fromUser: Boolean) {
        (target as RateDialog).run {
            if (fromUser) {
                this.rating = rating.toInt()
                updateRateButton(rightRateButton, rating)
                rightRateButton.alpha = 1.0f
            }
        }
    }

    override fun onAvailable(p0: ValueProvider) {
        // Kind 6 writes into a ComponentHolder's reference. Other kinds store the provided
        // Component, or null, in a ReferenceSlot.
        if (kind == 6) {
            val ref = (target as ComponentHolder).ref as AtomicReference<Any?>
            // A provided value cannot be converted here, so only null is ever stored
            if (p0.get() != null) throw ClassCastException()
            ref.set(null)
        } else ((target as ReferenceSlot).ref as AtomicReference<Component?>).set(p0.get() as Component?)
    }
}
