/*
 * Maps color names to integer ids in public static fields that are not final, so every use reads
 * the field when it runs. Fields that share a prefix mostly sit in unbroken runs of numbers, but
 * there are large jumps between groups, so neighbouring names need not have neighbouring ids. Each
 * id falls between 2131099688 and 2131100568, a range shared by no other class in the package.
 */
package com.obverex.photoeditor.apps;

public final class R$color {
    /**
     * From app_color_black at 2131099688 through app_text_color_variant at 2131099703 the ids rise
     * by one per field, sixteen values in all.
     */
    public static int app_color_black=2131099688;
    public static int app_color_blue=2131099689;
    public static int app_color_click=2131099690;
    public static int app_color_green=2131099691;
    public static int app_color_primary=2131099692;
    public static int app_color_primary_light=2131099693;
    public static int app_color_primary_variant=2131099694;
    public static int app_color_progressbar_splash=2131099695;
    public static int app_color_red=2131099696;
    public static int app_color_secondary=2131099697;
    public static int app_color_secondary_light=2131099698;
    public static int app_color_secondary_variant=2131099699;
    public static int app_color_white=2131099700;
    public static int app_text_color=2131099701;
    public static int app_text_color_light=2131099702;
    public static int app_text_color_variant=2131099703;
    /**
     * The ids jump here from 2131099703 to 2131099725, so the app_ run cannot be extended by
     * adding 1 to its last id.
     */
    public static int background=2131099725;
    /**
     * The three cpb_ colors hold 2131099759, 2131099760 and 2131099761, one after another.
     */
    public static int cpb_end=2131099759;
    public static int cpb_start=2131099760;
    public static int cpb_track=2131099761;
    /**
     * Lies well apart from both of its neighbours: 2131099820 after cpb_track at 2131099761 and
     * before paywall_shimmer_color_1_1 at 2131100545.
     */
    public static int gray=2131099820;
    /**
     * From here to step_active_color the ids rise from 2131100545 to 2131100568 with gaps between
     * them, for example 2131100547 to 2131100556 across product_text_color_selected.
     */
    public static int paywall_shimmer_color_1_1=2131100545;
    public static int paywall_shimmer_color_1_2=2131100546;
    public static int paywall_text_highlight=2131100547;
    public static int product_text_color_selected=2131100556;
    public static int shimmer_color_2=2131100563;
    public static int shimmer_color_be_1=2131100564;
    public static int shimmer_color_be_2=2131100565;
    public static int shimmer_color_onb_1=2131100566;
    public static int shimmer_color_onb_2=2131100567;
    /**
     * The largest color id, 2131100568.
     */
    public static int step_active_color=2131100568;
    /**
     * Private constructor; the class is used only through its static fields.
     */
    private R$color() {}
}
