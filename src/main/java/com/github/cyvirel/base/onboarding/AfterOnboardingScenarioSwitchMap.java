/*
 * Builds, once when the class is initialised, an array indexed by AfterOnboardingScenario ordinal
 * whose entries are the labels 1 to 5; any ordinal without an entry keeps 0.
 */
package com.github.cyvirel.base.onboarding;

// Maps scenario ordinals to the case labels used in switches over AfterOnboardingScenario.
public abstract class AfterOnboardingScenarioSwitchMap {
    public static final int[] $SwitchMap$com$github$adhandler$base$onboarding$AfterOnboardingScenario;

    static {
        int[] map = new int[AfterOnboardingScenario.values().length];
        // Each assignment has its own catch, so a constant missing at run time (NoSuchFieldError)
        // leaves its slot at 0 while the other labels are still set; for example, MAIN's ordinal
        // maps to 5.
        try {
            map[AfterOnboardingScenario.INTERS_PAYWALL_MAIN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[AfterOnboardingScenario.PAYWALL_INTERS_MAIN.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[AfterOnboardingScenario.PAYWALL_MAIN.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[AfterOnboardingScenario.INTERS_MAIN.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            map[AfterOnboardingScenario.MAIN.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$github$adhandler$base$onboarding$AfterOnboardingScenario = map;
    }
}
