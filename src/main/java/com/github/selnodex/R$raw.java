/*
 * Static integer IDs for raw resources; no instances can be created.
 */
package com.github.selnodex;

public final class R$raw {
    public static int design_rhn_start_lottie = 2131951621;
    public static int loading_anim = 2131951627;

    private R$raw() {
    }
}
