/*
 * Each call suspends to emit its fixed Boolean into the activity's buttonWaitingActivatedFlow.
 */
package com.github.cyvirel.base.onboarding

internal class ButtonWaitingActivatedEmitter(
    private val activity: CommonOnboardingActivity,
    private val value: Boolean
) {
    suspend operator fun invoke() {
        activity.buttonWaitingActivatedFlow.emit(value)
    }
}
