/*
 * Runs on a Boolean-argument callback from the upgrade dialog and either starts the animated step
 * three or closes the dialog, depending on actionIndex. For index 0, a 4-second ValueAnimator from
 * 0 to 100 fills downloadProgressBar through ProgressUpdateListener variant 0.
 * StepAnimatorListener variant 0 moves the dialog on to step four when that animation ends.
 */
package app.dialogs

import android.animation.ValueAnimator
import android.view.animation.AccelerateDecelerateInterpolator
import functions.BindingFactory
import views.ViewUtils

class CheckUpdateStepAction(val dialog: UpgradeDialog, val actionIndex: Int) : BindingFactory {
    override fun invoke(p1: Any?): Any {
        (p1 as Boolean)
        when (actionIndex) {
            0 -> {
                ViewUtils.hide(dialog.binding.step2)
                ViewUtils.show(dialog.binding.step3)
                // The bar is reset to 0 so it starts empty and matches the animator's first value.
                dialog.binding.downloadProgressBar.progress = 0
                dialog.binding.downloadProgressBar.setHorizontal(true)
                ValueAnimator.ofInt(0, 100).apply {
                    duration = 4000
                    interpolator = AccelerateDecelerateInterpolator()
                    addUpdateListener(ProgressUpdateListener(dialog, 0))
                    addListener(StepAnimatorListener(dialog, 0))
                    start()
                }
            }
            else -> {
                dialog.dismiss()
            }
        }
        return Unit
    }
}
