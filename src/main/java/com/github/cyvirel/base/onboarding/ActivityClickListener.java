/*
 * Routes view clicks to a static handler on one activity, with the selector fixed at construction;
 * the clicked view is passed through unchanged.
 */
package com.github.cyvirel.base.onboarding;

import android.view.View;

// Forwards a click to one of the activity's handlers, chosen by selector.
public final class ActivityClickListener implements View.OnClickListener {
    public final CommonOnboardingActivity activity;
    public final int selector;

    @Override
    public final void onClick(View view) {
        // Only selector 0 reaches the overlay handler; every other value, including negative ones,
        // goes to the back-button handler.
        switch (selector) {
            case 0 -> {
                CommonOnboardingActivity.invokeOverlayClick(activity, view);
            }
            default -> {
                CommonOnboardingActivity.invokeBackButtonClick(activity, view);
            }
        }
    }

    public ActivityClickListener(CommonOnboardingActivity commonOnboardingActivity, int i) {
        this.selector = i;
        this.activity = commonOnboardingActivity;
    }
}
