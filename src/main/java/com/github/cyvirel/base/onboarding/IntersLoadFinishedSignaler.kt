/*
 * Behaves like IntersLoadFinishedNotifier: each call emits true into intersLoadFinishedFlow.
 */
package com.github.cyvirel.base.onboarding

internal class IntersLoadFinishedSignaler(
    private val activity: CommonOnboardingActivity
) {
    suspend operator fun invoke() {
        activity.intersLoadFinishedFlow.emit(true)
    }
}
