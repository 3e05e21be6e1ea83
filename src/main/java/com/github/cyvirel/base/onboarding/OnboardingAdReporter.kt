/*
 * Sends AdEvent(6) to AdEvents.listener only when enabled and the activity's _appType is an
 * AdsConfig whose paywallLoadType is ONBOARDING. Otherwise, or with no listener set, nothing
 * happens.
 */
package com.github.cyvirel.base.onboarding

import B7.AdEvent
import S5.AdEvents
import app.splash.AdsConfig
import app.splash.PaywallLoadType

internal class OnboardingAdReporter(
    private val enabled: Boolean,
    private val activity: CommonOnboardingActivity
) {
    operator fun invoke() {
        if (enabled && activity._appType is AdsConfig && (activity._appType as AdsConfig).paywallLoadType == PaywallLoadType.ONBOARDING) {
            val event = AdEvent(6)
            AdEvents.listener?.invoke(event)
        }
    }
}
