/*
 * Maps two style names to integer ids in public static non-final fields.
 */
package com.obverex.photoeditor.apps;

public final class R$style {
    /**
     * The names use underscores where the two styles differ only in their own words; the ids are
     * 2132082987 and 2132083377, far apart.
     */
    public static int Dexter_Internal_Theme_Transparent=2132082987;
    public static int Theme_RHNPhotoArt=2132083377;
    /**
     * Private, so the class serves only as a holder of its two static ids.
     */
    private R$style() {}
}
