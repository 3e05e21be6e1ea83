/*
 * Enumerates five after-onboarding scenarios; getEntries returns the same EnumEntries value that
 * x_2.t builds once from values() when the enum loads.
 */
package com.github.cyvirel.base.onboarding;

import androidx.annotation.Keep;

import com.facebook.internal.x_2;
import kotlin.enums.EnumEntries;

@Keep
public enum AfterOnboardingScenario {
    INTERS_PAYWALL_MAIN,
    PAYWALL_INTERS_MAIN,
    PAYWALL_MAIN,
    INTERS_MAIN,
    MAIN;

    private static final EnumEntries $ENTRIES = x_2.t(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
