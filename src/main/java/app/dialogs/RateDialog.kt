/*
 * A rating dialog built on BaseRateDialog with fixed view and string ids, which animates the star
 * bar one star at a time after the user touches it. A higher rating counts up to five stars and
 * then calls rateOnStore. A lower one counts down to one star and then calls showPreStore. Every
 * pending step is posted to stepHandler on the main looper. That handler is cleared on each new
 * touch and in onStop, so at most one counting chain runs at a time.
 */
package app.dialogs

import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import com.obverex.photoeditor.apps.R
import com.obverex.photoeditor.apps.databinding.AdhRateDialogBinding
import com.github.cyvirel.base.rate_dialog.RateTextDialogConfig
import com.github.cyvirel.base.rate_dialog.RateViewDialogConfig
import com.github.cyvirel.utils.R.string
import com.unity3d.ads.core.data.datasource.a_2
import app.ui.systembars.IconType
import rating.BaseRateDialog

class RateDialog(val hostActivity: Activity, callback: a_2?) :
    BaseRateDialog(
        hostActivity,
        RateViewDialogConfig(
            R.id.dialog_title, null, R.id.dialog_title, null,
            R.id.adh_rate_cancel, R.id.adh_rate_now, R.id.adh_store_cancel, R.id.adh_store_summit,
            R.id.adh_rate_ratingbar
        ),
        RateTextDialogConfig(
            string.adh_design_rhn_would_you_like_to_rate_us, null,
            string.adh_design_rhn_store_warning, null, string.adh_cancel, string.adh_rate_now,
            string.adh_cancel, string.adh_submit
        )
    ) {
    /**
     * This is the rating seen at the previous touch; it decides whether the next touch counts up
     * or down.
     */
    @JvmField
    var lastRating = 0f
    private val stepHandler = Handler(Looper.getMainLooper())
    override val statusBarIconType: IconType
        get() = IconType.DARK

    override val navigationBarIconType: IconType
        get() = IconType.DARK

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCancelable(true)
        (binding as AdhRateDialogBinding).adhRateClose.setOnClickListener { dismiss() }
        ratingBar.setOnRatingChangeListener { _, rating, fromUser ->
            // The base's star animation and the steps below set the bar too; only a touch rates.
            if (!fromUser) return@setOnRatingChangeListener
            // Any running chain is cancelled first so two chains never write to the bar at once.
            stepHandler.removeCallbacksAndMessages(null)
            // Example: going from 2 to 4 shows 4, then 4 and 5 at 150 ms steps, then rateOnStore.
            // Going from 4 to 3 shows 3, 2, 1 at 100 ms steps, then showPreStore. A rise to
            // exactly 1 goes straight to showPreStore.
            if (rating > lastRating) {
                binding.adhRateRatingbar.rating = rating
                if (rating > 1.0f) {
                    stepHandler.postDelayed({ this.applyRatingStep(stepHandler, rating) }, 150L)
                } else {
                    stepHandler.postDelayed({ showPreStore() }, 150L)
                }
            } else {
                applyRating(stepHandler, rating)
            }
            lastRating = rating
        }
        // This seeds the comparison with whatever rating the bar holds when the dialog is created.
        lastRating = binding.adhRateRatingbar.rating
        // Posting defers showPreStore to the view's message queue, so it runs after onCreate
        // returns.
        binding.root.post { showPreStore() }
    }

    override fun onStop() {
        // Pending steps are dropped here so none of them touch the dialog after it stops.
        stepHandler.removeCallbacksAndMessages(null)
        super.onStop()
    }
    /**
     * Counts down by one star every 100 ms, reaching showPreStore once the rating is 1 or less.
     */
    fun applyRating(handler: Handler, rating: Float) {
        (binding as AdhRateDialogBinding).adhRateRatingbar.rating = rating
        if (rating > 1.0f) {
            handler.postDelayed({ applyRating(handler, rating - 1f) }, 100L)
        } else {
            handler.postDelayed({ showPreStore() }, 100L)
        }
    }

    /**
     * Counts up by one star every 150 ms, reaching rateOnStore once the rating is 5 or more.
     */
    fun applyRatingStep(handler: Handler, rating: Float) {
        (binding as AdhRateDialogBinding).adhRateRatingbar.rating = rating
        if (rating < 5.0f) {
            handler.postDelayed({ applyRatingStep(handler, rating + 1f) }, 150L)
        } else {
            handler.postDelayed({ rateOnStore() }, 150L)
        }
    }

    /**
     * Only a non-null callback replaces the base class's dismissListener; a null one keeps
     * whatever the base set.
     */
    init {
        if (callback != null) {
            dismissListener = callback
        }
    }
}
