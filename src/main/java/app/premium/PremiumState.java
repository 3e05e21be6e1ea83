/*
 * Holds premium flags read from preferences once, during class initialization; both default to
 * false.
 */
package app.premium;

import android.content.Context;

import app.preference.defaults.AppHolder;
import app.preference.defaults.BooleanDefault;
import app.preference.defaults.PreferenceType;

public abstract class PremiumState {
    /**
     * These fields are public and non-final, so later preference changes show up only if other
     * code assigns them.
     */
    public static boolean debugPremium;
    public static boolean isSubscribed;

    static {
        Context context = AppHolder.context;
        isSubscribed = (Boolean) AppHolder.getValue("subscription_status", new BooleanDefault(false), PreferenceType.INSTANCE);
        debugPremium = (Boolean) AppHolder.getValue("debug_premium", new BooleanDefault(false), PreferenceType.INSTANCE);
    }

    /**
     * True when either a real subscription or the debug flag is set.
     */
    public static boolean isPremium() {
        return isSubscribed || debugPremium;
    }

    /**
     * A real subscription only; the debug flag doesn't count.
     */
    public static boolean isSubscribed() {
        return isSubscribed;
    }

    /**
     * Same value as isSubscribed().
     */
    public static boolean hasActiveSubscription() {
        return isSubscribed;
    }
}
