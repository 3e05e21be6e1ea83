/*
 * Copies each animated value into one of the upgrade dialog's progress bars. Variant 0 drives
 * downloadProgressBar and any other variant drives loadingProgressBar. The animator must produce
 * Int values.
 */
package app.dialogs

import android.animation.ValueAnimator

class ProgressUpdateListener(val dialog: UpgradeDialog, val variant: Int) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        when (variant) {
            0 -> dialog.binding.downloadProgressBar.progress = valueAnimator.animatedValue as Int
            else -> dialog.binding.loadingProgressBar.progress = valueAnimator.animatedValue as Int
        }
    }
}
