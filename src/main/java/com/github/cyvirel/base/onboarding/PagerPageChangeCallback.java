/*
 * Relays ViewPager2 page events: scroll-state changes go to an ActivityCallbackFunction, and page
 * selections go to a two-argument handler together with the navigator's isLastPage answer.
 */
package com.github.cyvirel.base.onboarding;

import androidx.viewpager2.widget.ViewPager2;
import app.functions.SwitchFunction2;

public final class PagerPageChangeCallback extends ViewPager2.OnPageChangeCallback {
	public final SwitchFunction2 pageChangedHandler;
	public final OnboardingNavigator stateProvider;
	public final ActivityCallbackFunction pageSelectedHandler;

	@Override
	public final void onPageScrollStateChanged(int state) {
		// The state is boxed to Integer, so the wrapped function must use selector 0; the other
		// selectors cast to Boolean and would throw.
		this.pageSelectedHandler.invoke(state);
	}

	@Override
	public final void onPageSelected(int position) {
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
