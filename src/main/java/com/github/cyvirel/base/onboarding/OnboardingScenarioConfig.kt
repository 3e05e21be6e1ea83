/*
 * Only nextActivity is required. By default the scenario uses PAYWALL_INTERS_MAIN afterwards,
 * single onboarding, the ic_back back icon, a visible click overlay, and a six-second single
 * auto-navigation timer.
 */
package com.github.cyvirel.base.onboarding

import androidx.annotation.Keep
import com.github.cyvirel.base.R

@Keep
data class OnboardingScenarioConfig(
    val nextActivity: Class<*>,
    val afterOnboardingScenario: AfterOnboardingScenario = AfterOnboardingScenario.PAYWALL_INTERS_MAIN,
    val isMultipleOnboardingEnabled: Boolean = false,
    val defaultBackButtonResourceId : Int? = R.drawable.ic_back,
    val isClickOverlayVisible : Boolean  = true,
    val autoNavigationTimerType: AutoNavigationTimerType = SingleAutoNavigationTimer(6)
)
