package com.github.cyvirel.base.onboarding;

import app.functions.SwitchFunction2;

public final class PagerPageChangeCallback extends androidx.viewpager2.widget.i {
	public final SwitchFunction2 pageChangedHandler;
	public final OnboardingNavigator stateProvider;
	public final ActivityCallbackFunction pageSelectedHandler;

	@Override
	public final void a(int state) {
		this.pageSelectedHandler.invoke(state);
	}

	@Override
	public final void c(int position) {
		// isLastPage is read on every call, so the handler sees the current state, not a value
		// captured at construction.
		this.pageChangedHandler.invoke(position, this.stateProvider.isLastPage());
	}

	public PagerPageChangeCallback(
			SwitchFunction2 pageChangedHandler,
			OnboardingNavigator stateProvider,
			ActivityCallbackFunction pageSelectedHandler
	) {
		this.pageChangedHandler = pageChangedHandler;
		this.stateProvider = stateProvider;
		this.pageSelectedHandler = pageSelectedHandler;
	}
}
