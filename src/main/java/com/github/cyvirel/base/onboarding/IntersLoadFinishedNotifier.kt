/*
 * Emits true into the activity's intersLoadFinishedFlow each time it is invoked.
 */
package com.github.cyvirel.base.onboarding

internal class IntersLoadFinishedNotifier(
    private val activity: CommonOnboardingActivity
) {
    suspend operator fun invoke() {
        activity.intersLoadFinishedFlow.emit(true)
    }
}
