/*
 * Static integer view ID resource constants; the fields are not final, so their values can be
 * reassigned at runtime, and the private constructor prevents instances.
 */
package com.github.selnodex;

public final class R$id {
    public static int background = 2131362028;
    public static int center_text = 2131362094;
    public static int content = 2131362123;
    public static int design_crash_button_close = 2131362156;
    public static int loading_text = 2131362415;
    public static int lottie_animation = 2131362421;
    public static int progress_bar = 2131362783;
    public static int root = 2131362816;

    private R$id() {
    }
}
