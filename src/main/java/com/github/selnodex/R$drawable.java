/*
 * Static integer drawable resource IDs; the private constructor means the fields are only read
 * statically.
 */
package com.github.selnodex;

public final class R$drawable {
    public static int selnodex_close = 2131230850;
    public static int bg_loading = 2131230956;
    public static int ic_icon = 2131231293;
    public static int progress_bg = 2131231602;

    private R$drawable() {
    }
}
