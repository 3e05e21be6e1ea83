/*
 * Invoking it suspends while each flow value goes to one CombinedIntersOnCompleteCollector built
 * with the same activity. It does not return until that collection ends.
 */
package com.github.cyvirel.base.onboarding

import C1.CombinedIntersOnCompleteCollector

/**
 * Wraps a [collect] call on `combinedIntersOnCompleteFlow`.
 */
internal class CombinedIntersCollector(
    private val activity: CommonOnboardingActivity
) {
    suspend operator fun invoke() {
        activity.combinedIntersOnCompleteFlow.collect(
            CombinedIntersOnCompleteCollector(
                activity
            )
        )
    }
}
