/*
 * Declares an empty final class with no fields or methods.
 */
package com.github.cyvirel.base.onboarding;

public final class OnboardingConstants {
}
