/*
 * Static integer layout resource IDs; the private constructor prevents instantiation.
 */
package com.github.selnodex;

public final class R$layout {
    public static int activity_selnodex = 2131558428;
    public static int dialog_paywall_remote = 2131558477;

    private R$layout() {
    }
}
