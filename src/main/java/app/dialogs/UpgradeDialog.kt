/*
 * Shows a non-cancelable update dialog that steps through four stages while a progress bar fills
 * over three seconds, plus a dialog offering a subscription or a rewarded ad. UpgradeDialog either
 * runs the timed sequence or, when a preference marks it done, goes straight to step four. Its
 * secondary constructor hands show and dismiss to a RewardedPremiumDialog that keeps it as host.
 */
package app.dialogs

import android.animation.ValueAnimator
import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.support.v4.media.session.AppLovinHolder
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import com.obverex.photoeditor.apps.R
import com.obverex.photoeditor.apps.databinding.DialogCheckUpdateBinding
import com.obverex.photoeditor.apps.databinding.DialogRewardedPremiumBinding
import com.facebook.internal.FacebookUtils
import com.github.cyvirel.base.dialog.CommonDialog
import app.preference.defaults.AppHolder
import app.preference.defaults.BooleanDefault
import app.preference.defaults.PreferenceType
import app.ui.systembars.IconType
import app.ui.invisible
import app.ui.visible
import callbacks.ResultCallback

class UpgradeDialog(
    val activity: Activity,
    val onPositiveButtonClick: () -> Unit
) : CommonDialog<DialogCheckUpdateBinding>(activity, DialogCheckUpdateBinding::inflate) {

    // Set once all update steps have been shown
    @JvmField
    var updateCompleted = false

    /** Gets the rewarded-or-subscription form's outcome as a CallbackType. */
    @JvmField
    var callback: ResultCallback? = null
    /**
     * Read-only view of callback; it is null unless a value has been assigned, and the secondary
     * constructor always assigns one.
     */
    val onResult: ResultCallback? get() = callback

    /**
     * Non-null only in the rewarded form, where its presence makes show() display the rewarded
     * dialog instead.
     */
    private var rewardedDialog: RewardedPremiumDialog? = null

    /**
     * The rewarded-or-subscription form: shows [RewardedPremiumDialog] instead of the update
     * steps; its buttons report to [callback] through DialogButtonListener and
     * InterstitialClickListener.
     */
    constructor(activity: Activity, allowRewardedAd: Boolean, callback: ResultCallback) : this(activity, {}) {
        this.callback = callback
        // Passes this as host, so the rewarded dialog rewires its buttons to listeners bound to
        // this instance; its own onRewarded is empty.
        rewardedDialog = RewardedPremiumDialog(activity, allowRewardedAd, {}, this)
    }

    override fun show() {
        // show() returns Unit, so the elvis branch runs only when rewardedDialog is null, and the
        // rewarded form never shows this dialog's own layout.
        rewardedDialog?.show() ?: super.show()
    }

    override fun dismiss() {
        // Both are dismissed whichever form is active, so callers need not know which dialog is on
        // screen.
        rewardedDialog?.dismiss()
        super.dismiss()
    }

    override val navigationBarIconType: IconType get() = IconType.DARK

    override val statusBarIconType: IconType get() = IconType.DARK

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back presses and outside touches cannot close it; only the buttons can.
        setCancelable(false)

        // Read here; StepAnimatorListener writes it when the progress bar has filled.
        val updateCompleted = AppHolder.getValue("update_dialog_completed", BooleanDefault(false), PreferenceType) as Boolean
        // The local updateCompleted shadows the field, hence the this. prefix on writes. On this
        // path steps one to three are hidden, step four is shown and Continue works at once.
        if (updateCompleted) {
            binding.step1.invisible()
            binding.step2.invisible()
            binding.step3.invisible()
            binding.step4.visible()
            this.updateCompleted = true
            FacebookUtils.setOnClickWithEvent(binding.buttonContinue, {
                dismiss()
                onPositiveButtonClick()
            }, null)
        } else {
            // All steps are hidden first, then step one alone is shown as the starting state for
            // the timers below.
            binding.step1.invisible()
            binding.step2.invisible()
            binding.step3.invisible()
            binding.step4.invisible()
            binding.step1.visible()

            // Descriptions start transparent and gone, so each later fadeIn call, which sets them
            // visible from alpha 0, is what reveals them.
            binding.stepDesc1Container.setAlpha(0f)
            binding.stepDesc1Container.setVisibility(View.GONE)
            binding.stepDesc2Container.setAlpha(0f)
            binding.stepDesc2Container.setVisibility(View.GONE)
            binding.stepDesc3Container.setAlpha(0f)
            binding.stepDesc3Container.setVisibility(View.GONE)

            binding.loadingProgressBar.progress = 0 // Khởi tạo tiến độ
            // The label is drawn as text above the bar only, at 14 sp in white.
            binding.loadingProgressBar.setDrawIndicator(true)
            binding.loadingProgressBar.setIndicatorOutside(true)
            binding.loadingProgressBar.setIndicatorAbove(false)
            binding.loadingProgressBar.setIndicatorBelow(false)
            binding.loadingProgressBar.applyIndicatorStyle()
            binding.loadingProgressBar.setIndicatorGapDp(0f)
            binding.loadingProgressBar.setDrawTextOnBar(false)
            binding.loadingProgressBar.setDrawTextAbove(true)
            binding.loadingProgressBar.setDrawTextBelow(false)
            binding.loadingProgressBar.setTextSizeSp(14f)
            binding.loadingProgressBar.setTextColor(Color.WHITE)
            binding.loadingProgressBar.setTextBelowGapDp(16f)

            FacebookUtils.setOnClickWithEvent(binding.btnNoPremiumFullProtection, {
                dismiss()
            }, null)

            // Clicks are ignored until the 3000 ms callback sets updateCompleted.
            FacebookUtils.setOnClickWithEvent(binding.buttonContinue, {
                if (this.updateCompleted) {
                    dismiss()
                    onPositiveButtonClick()
                }
            }, null)

            // Runs from 0 to 100 over 3000 ms, the same moment as the last timer. With the
            // accelerate-decelerate curve the fraction at 750 ms is about 0.146, so the bar shows
            // 14, and at 1500 ms it shows 50.
            val progressAnim = ValueAnimator.ofInt(0, 100)
            progressAnim.duration = 3000
            progressAnim.interpolator = AccelerateDecelerateInterpolator()
            progressAnim.addUpdateListener { animation ->
                val progress = animation.animatedValue as Int
                binding.loadingProgressBar.setProgress(progress)
            }
            // At its end step 4 shows, and the dialog is marked completed here and in the preference.
            progressAnim.addListener(StepAnimatorListener(this, 0))
            progressAnim.start()

            // Step animations
            Handler(Looper.getMainLooper()).postDelayed({
                (binding.step1.getChildAt(0) as ImageView).pulseImage()
                // At 0 ms step one's image switches to the check drawable, step one hides, step
                // two shows and the first description fades in.
                binding.step1.invisible()
                binding.step2.visible()
                binding.stepDesc1Container.fadeIn()
            }, 0)

            Handler(Looper.getMainLooper()).postDelayed({
                // Both 1000 ms runnables share the main looper's queue and this one was posted
                // first, so the description hides before step three begins; the same holds at 2000
                // and 3000 ms.
                binding.stepDesc1Container.setVisibility(View.GONE)
            }, 1000)

            Handler(Looper.getMainLooper()).postDelayed({
                (binding.step2.getChildAt(0) as ImageView).pulseImage()
                binding.step2.invisible()
                binding.step3.visible()
                binding.stepDesc2Container.fadeIn()
            }, 1000)

            Handler(Looper.getMainLooper()).postDelayed({
                binding.stepDesc2Container.setVisibility(View.GONE)
            }, 2000)

            Handler(Looper.getMainLooper()).postDelayed({
                (binding.step3.getChildAt(0) as ImageView).pulseImage()
                binding.step3.invisible()
                // Step four now shows, the same state the completed path sets up at once.
                binding.step4.visible()
                binding.stepDesc3Container.fadeIn()
            }, 2000)

            Handler(Looper.getMainLooper()).postDelayed({
                binding.stepDesc3Container.setVisibility(View.GONE)
            }, 3000)

            Handler(Looper.getMainLooper()).postDelayed({
                (binding.step4.getChildAt(0) as ImageView).pulseImage()
                this.updateCompleted = true
            }, 3000)

        }
    }

    /**
     * The extensions serve Kotlin callers; the wrappers above them need JvmName because each
     * extension compiles to a method with the same JVM signature.
     */
    companion object {

        /** The step runnables' form of the two animations below. */
        @JvmName("pulseImageOf")
        fun pulseImage(view: ImageView) = view.pulseImage()

        @JvmName("fadeInOf")
        fun fadeIn(view: LinearLayout) = view.fadeIn()

        @JvmStatic
        fun ImageView.pulseImage() {
            setImageResource(R.drawable.update_check) // Đổi ảnh
            // Scales to 1.2 over 200 ms, then withEndAction scales back to 1 over another 200 ms,
            // so one pulse lasts about 400 ms.
            val scaleUp =
                this.animate().scaleX(1.2f).scaleY(1.2f).setDuration(200)
            scaleUp.withEndAction {
                // phóng to rồi thu về
                this.animate().scaleX(1f).scaleY(1f).setDuration(200).start()
            }
            scaleUp.start()
        }

        @JvmStatic
        fun LinearLayout.fadeIn() {
            // Alpha is reset to 0 before animating, so calling it on an already visible view
            // restarts the 300 ms fade from transparent.
            visibility = View.VISIBLE
            alpha = 0f
            animate()
                .alpha(1f)
                .setDuration(300)
                .setInterpolator(AccelerateDecelerateInterpolator())
                .start()
        }
    }
}

/**
 * Offers a subscription button and a watch-ad button. Without a ready, allowed rewarded ad, that
 * button is relabeled to the home page and closes the activity.
 */
class RewardedPremiumDialog(
    val activity: Activity,
    val allowRewardedAd: Boolean,
    val onRewarded: () -> Unit,
    /** When set, the buttons report to its callback instead (the rewarded form of UpgradeDialog). */
    val host: UpgradeDialog? = null
) : CommonDialog<DialogRewardedPremiumBinding>(activity, DialogRewardedPremiumBinding::inflate) {

    override val statusBarIconType: IconType get() = IconType.DARK

    override val navigationBarIconType: IconType get() = IconType.DARK

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val lastRewardedAd = AppLovinHolder.onLastRewardedAd
        // All three checks must hold; the value is computed once per creation and captured by the
        // click handlers below.
        val success = lastRewardedAd != null && lastRewardedAd.isReady() && allowRewardedAd

        if (!success) {
            binding.watchAdButton.setText(context.getString(R.string.home_page))

            binding.title.text =
                context.getString(R.string.you_tomorrow_unlock_unlimited_access)
            binding.bottomText.invisible()

        } else {
            binding.watchAdButton.setText(context.getString(com.github.cyvirel.utils.R.string.adh_watch_ads))

            binding.title.text = context.getString(R.string.to_continue_please_become_a_premium_member_or_watch_an_ad)
            binding.bottomText.visible()
        }

        FacebookUtils.setOnClickWithEvent(binding.premiumButton, {
            dismiss()
        }, "rewarded_or_subscription_subscribe")

        FacebookUtils.setOnClickWithEvent(binding.watchAdButton, {
            dismiss()
            if (success) {
                onRewarded()
            } else {
                // Without a ready ad this closes the calling activity as well as the dialog.
                activity.finish()
            }
        }, "rewarded_or_subscription_watch_ad")

        binding.close.setOnClickListener {
            dismiss()
        }

        // In the host form the close button's listener is replaced, since setOnClickListener keeps
        // only the last one, and the other two buttons go to x_2.b0 with host-bound listeners and
        // the same event names.
        host?.let {
            com.facebook.internal.x_2.b0(binding.premiumButton, DialogButtonListener(it, 0), "rewarded_or_subscription_subscribe")
            com.facebook.internal.x_2.b0(binding.watchAdButton, InterstitialClickListener(it, success), "rewarded_or_subscription_watch_ad")
            binding.close.setOnClickListener(DialogButtonListener(it, 1))
        }
    }

}
