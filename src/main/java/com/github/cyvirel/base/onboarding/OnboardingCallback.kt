package com.github.cyvirel.base.onboarding

/** An onboarding step's continuation, told whether the step (ad, permission) went through. */
typealias OnboardingCallback = (Boolean) -> Unit
