/*
 * Adapts one activity to a one-argument function. The constructor fixes the activity and a
 * selector. Each invoke unboxes its argument, passes it to the static handler that the selector
 * picks, and returns that handler's result.
 */
package com.github.cyvirel.base.onboarding;

import kotlin.jvm.functions.Function1;

// Forwards the value to one of the activity's handlers, chosen by selector.
public final class ActivityCallbackFunction implements Function1<Object, Object> {
    public final CommonOnboardingActivity activity;
    public final int selector;

    @Override
    public final Object invoke(Object value) {
        // Selector 0 needs an Integer and the rest need a Boolean; a null or mistyped value throws
        // at the cast or unboxing, and any selector other than 0, 1 or 2 takes the default.
        switch (selector) {
            case 0 -> {
                return CommonOnboardingActivity.invokePageScrollState(activity, ((Integer) value).intValue());
            }
            case 1 -> {
                return CommonOnboardingActivity.invokeNextActivityWithFlag(activity, ((Boolean) value).booleanValue());
            }
            case 2 -> {
                return CommonOnboardingActivity.invokeScenarioAd(activity, ((Boolean) value).booleanValue());
            }
            default -> {
                return CommonOnboardingActivity.invokeNextActivityOnAdClosed(activity, ((Boolean) value).booleanValue());
            }
        }
    }

    public ActivityCallbackFunction(CommonOnboardingActivity commonOnboardingActivity, int i) {
        this.selector = i;
        this.activity = commonOnboardingActivity;
    }
}
