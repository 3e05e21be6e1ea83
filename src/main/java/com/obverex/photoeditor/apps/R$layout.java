/*
 * Maps layout names to integer ids in public static non-final fields, read by each use when it
 * runs. Names are in text order with ids rising alongside, so numbered names sort by how their
 * words are spelled, not by their place in a sequence. Gaps are spread through the class,
 * including one large jump before onboarding_bottom.
 */
package com.obverex.photoeditor.apps;

public final class R$layout {
    /**
     * activity_main is 2131558433 and activity_splash 2131558435, so ids here are not always one
     * apart.
     */
    public static int activity_main=2131558433;
    public static int activity_splash=2131558435;
    /**
     * adh_rate_dialog and adh_store_dialog hold 2131558437 and 2131558438.
     */
    public static int adh_rate_dialog=2131558437;
    public static int adh_store_dialog=2131558438;
    /**
     * R$id also has bottom_navigation, at 2131362049, which differs from this 2131558447.
     */
    public static int bottom_navigation=2131558447;
    /**
     * The dialog_ fields run from 2131558470 to 2131558483, with gaps after dialog_not_found at
     * 2131558476 and before dialog_rewarded_premium at 2131558479.
     */
    public static int dialog_check_update=2131558470;
    public static int dialog_custom_discount_paywall=2131558471;
    public static int dialog_custom_paywall=2131558472;
    public static int dialog_dynamic_feature_download=2131558473;
    public static int dialog_exit=2131558474;
    public static int dialog_image_type_select=2131558475;
    public static int dialog_not_found=2131558476;
    public static int dialog_rewarded_premium=2131558479;
    public static int dialog_security_tips=2131558480;
    public static int dialog_subs_track=2131558481;
    public static int dialog_subs_track_premium=2131558482;
    public static int dialog_tutorial_image_select=2131558483;
    /**
     * The fragment_ fields begin at 2131558494 and run in a row through fragment_onboarding_two at
     * 2131558506.
     */
    public static int fragment_ai_image=2131558494;
    public static int fragment_ai_powered=2131558495;
    public static int fragment_expansion_panel_guide=2131558496;
    public static int fragment_famous_places=2131558497;
    public static int fragment_home=2131558498;
    public static int fragment_home_ai=2131558499;
    public static int fragment_image_generation=2131558500;
    /**
     * The onboarding layouts sort by word: five 2131558501, four 2131558502, one 2131558503, six
     * 2131558504, three 2131558505, two 2131558506, so fragment_onboarding_one is not the smallest
     * of the six.
     */
    public static int fragment_onboarding_five=2131558501;
    public static int fragment_onboarding_four=2131558502;
    public static int fragment_onboarding_one=2131558503;
    public static int fragment_onboarding_six=2131558504;
    public static int fragment_onboarding_three=2131558505;
    public static int fragment_onboarding_two=2131558506;
    /**
     * Follows fragment_onboarding_two at 2131558506 with 2131558508.
     */
    public static int fragment_pager_guide=2131558508;
    public static int fragment_photography_guide_home=2131558509;
    public static int fragment_place_detail=2131558510;
    public static int fragment_settings_app=2131558511;
    public static int fragment_social_media_guide=2131558512;
    public static int item_age_transformation_option=2131558515;
    public static int item_expansion_tips=2131558516;
    /**
     * item_home is 2131558518 and item_home_ai_1 and item_home_ai_2 follow at 2131558519 and
     * 2131558520.
     */
    public static int item_home=2131558518;
    public static int item_home_ai_1=2131558519;
    public static int item_home_ai_2=2131558520;
    public static int item_product=2131558521;
    public static int item_search_result=2131558522;
    public static int item_social_media_apps=2131558523;
    public static int item_style=2131558524;
    public static int item_top_menu=2131558525;
    public static int item_video_style=2131558526;
    /**
     * Jumps from item_video_style at 2131558526 to 2131558669.
     */
    public static int onboarding_bottom=2131558669;
    /**
     * The seven view_ layouts fill 2131558675 through 2131558681 in a row.
     */
    public static int view_ai_age_gender_selection=2131558675;
    public static int view_ai_image_result=2131558676;
    public static int view_animator_style_preview=2131558677;
    public static int view_animator_style_select=2131558678;
    public static int view_detail_base=2131558679;
    public static int view_detail_loading=2131558680;
    public static int view_image_generation_result=2131558681;
    /**
     * Private, so no instance is made outside this class.
     */
    private R$layout() {}
}
