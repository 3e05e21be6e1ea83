/*
 * Wraps an animator's run in a ViewPager2 fake drag, which begins when the animation starts and
 * ends when it finishes.
 */
package com.github.cyvirel.base.onboarding

import android.animation.Animator
import androidx.viewpager2.widget.ViewPager2

class FakeDragAnimatorListener(
    private val pager: ViewPager2
) : Animator.AnimatorListener {
    /**
     * Nothing is needed here, since a cancelled animator still calls onAnimationEnd.
     */
    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationRepeat(animation: Animator) {
    }

    override fun onAnimationEnd(animation: Animator) {
        pager.endFakeDrag()
    }

    override fun onAnimationStart(animation: Animator) {
        pager.beginFakeDrag()
    }
}
