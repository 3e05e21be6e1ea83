/*
 * Turns a confirmed single tap on the onboarding overlay into an advance to the next page, except
 * on the last page, where the tap is left unconsumed.
 */
package com.github.cyvirel.base.onboarding

import ads.result.DependencyFactory
import android.view.GestureDetector
import android.view.MotionEvent

internal class OverlayTapListener(
    private val navigator: OnboardingNavigator
) : GestureDetector.SimpleOnGestureListener() {

    override fun onSingleTapConfirmed(event: MotionEvent): Boolean {
        if (!navigator.isLastPage()) {
            navigator.advanceOrFinish(ClickType.OVERLAY, null, DependencyFactory(6))
            return true
        }

        return false
    }
}
