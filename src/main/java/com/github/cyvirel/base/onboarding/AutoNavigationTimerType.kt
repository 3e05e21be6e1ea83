package com.github.cyvirel.base.onboarding

import androidx.annotation.Keep

/**
 * SingleAutoNavigationTimer and DefaultNavigationTimer are the subtypes used for the onboarding
 * timer.
 */
@Keep
sealed class AutoNavigationTimerType {
    /** Advances to the next page after [seconds]; SingleAutoNavigationTimer is its value form. */
    open class Single(val seconds: Int) : AutoNavigationTimerType()
}
