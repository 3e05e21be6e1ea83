/*
 * Mutable holder for one CommonBaseInters reference, null until a caller assigns it.
 */
package com.github.cyvirel.base.onboarding;

import com.github.cyvirel.core.interstitial.CommonBaseInters;

public final class InterstitialHolder {
	public CommonBaseInters interstitial;
}
