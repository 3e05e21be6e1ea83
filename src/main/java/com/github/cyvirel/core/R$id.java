/*
 * Holds sixteen view identifiers as static int fields under their layout names, e.g. ad_headline
 * and progressBar. They are not final, so they are not compile-time constants and are read at run
 * time, and the private constructor blocks instances.
 */
package com.github.cyvirel.core;

public final class R$id {
    public static int ad = 2131361878;
    public static int ad_app_icon = 2131361879;
    public static int ad_body = 2131361881;
    public static int ad_call_to_action = 2131361882;
    public static int ad_headline = 2131361885;
    public static int ad_image = 2131361886;
    public static int ad_privacy_icon = 2131361889;
    public static int mItem = 2131362425;
    public static int main_layout = 2131362426;
    public static int native_120 = 2131362679;
    public static int native_180 = 2131362680;
    public static int native_banner = 2131362682;
    public static int native_root = 2131362688;
    public static int progressBar = 2131362782;
    public static int rootLayout = 2131362817;
    public static int textView2 = 2131362986;

    private R$id() {
    }
}
