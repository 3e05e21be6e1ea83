// Stand-in for a merged animator update listener kept under a Lottie-internal name; kind 4 redraws the shimmer drawable on each frame.
package com.airbnb.lottie

import android.animation.ValueAnimator
import android.graphics.drawable.Drawable

class t_2(val target: Any, val kind: Int) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        (target as Drawable).invalidateSelf()
    }
}
