/*
 * Maps raw-file names to integer ids in public static non-final fields, from 2131951617 to
 * 2131951639 with gaps between them. Numbered names are not evenly spaced, since other names sort
 * in between, so each id should be looked up by its name.
 */
package com.obverex.photoeditor.apps;

public final class R$raw {
    /**
     * Smallest raw id; the next field, download, is 2131951622.
     */
    public static int app_lottie_processing=2131951617;
    public static int download=2131951622;
    public static int home_star_progress=2131951625;
    public static int no_result_found=2131951628;
    /**
     * onb_1 is 2131951632 and onb_2 is 2131951633, but onb_3 is 2131951635 because onb_2_sound
     * takes 2131951634.
     */
    public static int onb_1=2131951632;
    public static int onb_2=2131951633;
    public static int onb_2_sound=2131951634;
    /**
     * From onb_3 to onb_6 the ids run 2131951635 to 2131951638, and scanner follows at 2131951639.
     */
    public static int onb_3=2131951635;
    public static int onb_4=2131951636;
    public static int onb_5=2131951637;
    public static int onb_6=2131951638;
    public static int scanner=2131951639;
    /**
     * Private, so no instance is made outside this class.
     */
    private R$raw() {}
}
