/*
 * Routes the store dialog's events back to the RateDialog that created it, chosen by kind: 0 for
 * the binding, 1 for a completed rating, and any other value for a dismissal.
 */
package app.ratedialog

import android.content.SharedPreferences
import app.binding.DialogBinding
import app.callbacks.BindingFactory

class RateDialogCallback(val dialog: RateDialog, val kind: Int) : BindingFactory {
    override fun invoke(arg: Any?): Any {
        when (kind) {
            0 -> {
                // Only casts arg; a binding of another type throws ClassCastException.
                arg as DialogBinding
            }

            1 -> {
                val rating = arg as Int
                val ratingState = RateResult(true, true, false, rating)
                // Marks a store visit as pending and registers the lifecycle callbacks once, so
                // onReturnedFromStore can finish it. The saved flag later sends high ratings
                // straight to the thank-you path.
                dialog.rateState = ratingState
                if (!dialog.lifecycleRegistered) {
                    dialog.activity.application.registerActivityLifecycleCallbacks(dialog.lifecycleCallbacks)
                    dialog.lifecycleRegistered = true
                }
                (dialog.preferences.sharedPreferences as SharedPreferences).edit().putBoolean("RATE_GONE_TO_STORE", true).apply()
            }

            else -> {
                arg as Int
                val listener = dialog.dismissListener
                if (listener != null) listener.resultHandler.invoke(true)
            }
        }

        return Unit
    }
}
