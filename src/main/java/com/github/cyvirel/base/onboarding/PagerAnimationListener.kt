/*
 * Animator update listener with two behaviours chosen by mode. Mode 0 turns the animated integer
 * into incremental fake drags of a ViewPager2, while any other mode invalidates a parent view on
 * each frame. target and view must match the casts for the mode, or the update throws.
 */
package com.github.cyvirel.base.onboarding

import android.animation.ValueAnimator
import android.view.View
import androidx.appcompat.app.S_2
import androidx.viewpager2.widget.ViewPager2
import image.loader.FragmentHolder
import kotlin.jvm.internal.Ref.IntRef

class PagerAnimationListener(
    private val target: Any,
    private val view: View,
    private val mode: Int
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        when (mode) {
            0 -> {
                // Must start at 0 to match ValueAnimator.ofInt(0, offset); for example, values 0,
                // 300 and 700 give drags of 0, -300 and -400.
                val position = target as IntRef
                val newValue = valueAnimator.animatedValue as Int
                // Drag by the distance covered since the previous frame
                (view as ViewPager2).fakeDragBy((-(newValue - position.element)).toFloat())
                position.element = newValue
            }

            else -> {
                (((target as FragmentHolder<*>).content as S_2).e.parent as View).invalidate()
            }
        }
    }
}
