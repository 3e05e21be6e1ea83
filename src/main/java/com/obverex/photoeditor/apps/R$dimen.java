/*
 * Maps four dimension names to integer ids, spread with wide gaps between 2131165292 and
 * 2131166045.
 */
package com.obverex.photoeditor.apps;

public final class R$dimen {
    /**
     * Has its own id, separate from the cpbHeight attribute id 2130968984 in R$attr, though both
     * names mention height.
     */
    public static int cpb_default_height=2131165292;
    public static int indicator_dot_size=2131165390;
    public static int margin_8dp=2131165782;
    /**
     * Set to 2131166045, which is 263 above margin_8dp, so these ids cannot be stepped through by
     * counting.
     */
    public static int spacing_16dp=2131166045;
    /**
     * Private, so no instance is made outside this class.
     */
    private R$dimen() {}
}
