/*
 * Each call emits true into the activity's pageChangedFlow.
 */
package com.github.cyvirel.base.onboarding

internal class PageChangedEmitter(
    private val activity: CommonOnboardingActivity
) {
    suspend operator fun invoke() {
        activity.pageChangedFlow.emit(true)
    }
}
