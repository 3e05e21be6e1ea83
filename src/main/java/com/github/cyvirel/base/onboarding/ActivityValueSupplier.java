/*
 * Turns one activity into a no-argument function: the selector given at construction decides which
 * static handler of the activity each invoke calls, and that handler's return value becomes the
 * function's result. Both fields are final, so one instance always calls the same handler.
 */
package com.github.cyvirel.base.onboarding;

import kotlin.jvm.functions.Function0;

// Calls one of the activity's handlers, chosen by selector.
public final class ActivityValueSupplier implements Function0<Object> {
    public final CommonOnboardingActivity activity;
    public final int selector;

    @Override
    public final Object invoke() {
        // Selectors 0 to 4 each name one handler; any other value, such as 5 or -1, calls
        // invokeNextActivity.
        switch (selector) {
            case 0 -> {
                return CommonOnboardingActivity.invokeGoToNextActivity(activity);
            }
            case 1 -> {
                return CommonOnboardingActivity.invokeInitAds(activity);
            }
            case 2 -> {
                return CommonOnboardingActivity.createViewPagerHelper(activity);
            }
            case 3 -> {
                return CommonOnboardingActivity.invokeFinishOnboarding(activity);
            }
            case 4 -> {
                return CommonOnboardingActivity.invokeShowInterstitial(activity);
            }
            default -> {
                return CommonOnboardingActivity.invokeNextActivity(activity);
            }
        }
    }

    public ActivityValueSupplier(CommonOnboardingActivity commonOnboardingActivity, int i) {
        this.selector = i;
        this.activity = commonOnboardingActivity;
    }
}
