/*
 * Holds the fallback value for each known configuration key in one read-only Kotlin map. It covers
 * ad-network keys and zone IDs, feature switches, counts and frequencies, a button color, and the
 * periodic notification's schedule and text.
 */
package app.editor;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public abstract class AppConfigDefaults {
    /**
     * Values mix three types: String, Boolean, and Integer (the int literals are boxed). The field
     * is typed only as Object, so a reader has to cast the map and then each value for its key.
     */
    public static final Object defaults = MapsKt.mapOf(new Pair("app_applovin_sdk_key", "YOUR_APPLOVIN_SDK_KEY"), new Pair("app_applovin_open_zone_id", "YOUR_OPEN_ZONE_ID"), new Pair("app_applovin_inters_zone_id", "YOUR_INTERS_ZONE_ID"), new Pair("app_applovin_native_120_zone_id", "YOUR_NATIVE_120_ZONE_ID"), new Pair("app_applovin_native_180_zone_id", "YOUR_NATIVE_180_ZONE_ID"), new Pair("app_applovin_rewarded_zone_id", "YOUR_REWARDED_ZONE_ID"), new Pair("app_open_enabled", Boolean.TRUE), new Pair("app_tutorial_inters_enabled", Boolean.TRUE), new Pair("app_menu_click_inters_enabled", Boolean.TRUE), new Pair("app_rewarded_enabled", Boolean.TRUE), new Pair("on_resume_screen_enabled", Boolean.TRUE), new Pair("app_native_180_enabled", Boolean.TRUE), new Pair("app_native_120_enabled", Boolean.TRUE), new Pair("paywall_enable", Boolean.TRUE), new Pair("show_exit_after_inters_enabled", Boolean.TRUE), new Pair("paywall_onboarding_activate_session", 2), new Pair("frequency_inters_key", 3), new Pair("onboarding_frequency", "none"), new Pair("notif_permission", "home"), new Pair("notification_permission_onboarding_page", 3), new Pair("native_button_bg_color", "#000000"), new Pair("notif_periodic_day_period", 1), new Pair("notif_periodic_enabled", Boolean.TRUE), new Pair("notif_periodic_title", "🎨 Transform Your Photos!"), new Pair("notif_periodic_text", "✨ Turn your pictures into stunning art now!"));
}
