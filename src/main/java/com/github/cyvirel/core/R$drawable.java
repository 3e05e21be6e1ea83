/*
 * Integer identifiers for five drawables, held in static fields; the private constructor keeps the
 * class from being instantiated.
 */
package com.github.cyvirel.core;

public final class R$drawable {
    public static int adchoices = 2131230851;
    public static int avatar_1 = 2131230939;
    public static int button_download_rect = 2131230981;
    public static int button_download_rounded = 2131230982;
    public static int native_bg_with_border = 2131231556;

    private R$drawable() {
    }
}
