package app.editor;

import collections.ConfigEntries;

import core.ConfigEntry;

/**
 * Holds only the static map below and is never instantiated.
 */
public abstract class AppConfigDefaults {
    /**
     * Values mix strings, Booleans and Integers, so each reader must cast according to the key.
     * Each key appears once. Colours are hex strings such as #000000.
     */
    public static final Object defaults = ConfigEntries.mapOf(new ConfigEntry("app_applovin_sdk_key", "YOUR_APPLOVIN_SDK_KEY"), new ConfigEntry("app_applovin_open_zone_id", "YOUR_OPEN_ZONE_ID"), new ConfigEntry("app_applovin_inters_zone_id", "YOUR_INTERS_ZONE_ID"), new ConfigEntry("app_applovin_native_120_zone_id", "YOUR_NATIVE_120_ZONE_ID"), new ConfigEntry("app_applovin_native_180_zone_id", "YOUR_NATIVE_180_ZONE_ID"), new ConfigEntry("app_applovin_rewarded_zone_id", "YOUR_REWARDED_ZONE_ID"), new ConfigEntry("app_open_enabled", Boolean.TRUE), new ConfigEntry("app_tutorial_inters_enabled", Boolean.TRUE), new ConfigEntry("app_menu_click_inters_enabled", Boolean.TRUE), new ConfigEntry("app_rewarded_enabled", Boolean.TRUE), new ConfigEntry("on_resume_screen_enabled", Boolean.TRUE), new ConfigEntry("app_native_180_enabled", Boolean.TRUE), new ConfigEntry("app_native_120_enabled", Boolean.TRUE), new ConfigEntry("paywall_enable", Boolean.TRUE), new ConfigEntry("show_exit_after_inters_enabled", Boolean.TRUE), new ConfigEntry("paywall_onboarding_activate_session", 2), new ConfigEntry("frequency_inters_key", 3), new ConfigEntry("onboarding_frequency", "none"), new ConfigEntry("notif_permission", "home"), new ConfigEntry("notification_permission_onboarding_page", 3), new ConfigEntry("native_button_bg_color", "#000000"), new ConfigEntry("notif_periodic_day_period", 1), new ConfigEntry("notif_periodic_enabled", Boolean.TRUE), new ConfigEntry("notif_periodic_title", "🎨 Transform Your Photos!"), new ConfigEntry("notif_periodic_text", "✨ Turn your pictures into stunning art now!"));
}
