/*
 * Maps each drawable name to an integer id in a public static non-final field, so code that uses
 * one reads the field when it runs rather than a number fixed in at build time, and none of them
 * can act as a switch case label. Names appear in text order, and in that order the ids grow, but
 * with gaps of varying size between groups. Several prefixes, among them crt_, home_, pw_ and
 * tutorial_, fill unbroken runs of ids, while other stretches skip values. Some names here also
 * appear in R$id with a different number, so the class must be named along with the field.
 */
package com.obverex.photoeditor.apps;

public final class R$drawable {
    /**
     * The smallest id in the class, 2131230770; the next field, adjust_icon, is 2131230857, a gap
     * of 87.
     */
    public static int a80_s_style=2131230770;
    public static int adjust_icon=2131230857;
    /**
     * From age_transformation_bottom to age_transformation_women_75 the ids rise by one each,
     * 2131230861 to 2131230876.
     */
    public static int age_transformation_bottom=2131230861;
    public static int age_transformation_container_background=2131230862;
    public static int age_transformation_gender_bg=2131230863;
    public static int age_transformation_male=2131230864;
    /**
     * Text order puts male_18 (2131230865), male_30 and male_50 (2131230867) ahead of male_7
     * (2131230868), so the age number in the name does not follow the size of the id.
     */
    public static int age_transformation_male_18=2131230865;
    public static int age_transformation_male_30=2131230866;
    public static int age_transformation_male_50=2131230867;
    /**
     * male_7 is 2131230868, one above male_50, because the character '5' comes before '7' in the
     * ordering used for these names.
     */
    public static int age_transformation_male_7=2131230868;
    public static int age_transformation_male_75=2131230869;
    public static int age_transformation_select=2131230870;
    public static int age_transformation_women=2131230871;
    public static int age_transformation_women_18=2131230872;
    public static int age_transformation_women_30=2131230873;
    public static int age_transformation_women_50=2131230874;
    /**
     * As with the male set, women_7 is 2131230875, which is above women_50 at 2131230874.
     */
    public static int age_transformation_women_7=2131230875;
    public static int age_transformation_women_75=2131230876;
    public static int ai_home_age_transfation=2131230877;
    public static int ai_home_icon=2131230878;
    public static int ai_home_image_boos=2131230879;
    public static int amethystdream=2131230880;
    public static int animate_my_photo_icon=2131230881;
    public static int antiquesage=2131230882;
    public static int app_back_button_background=2131230883;
    public static int app_button_background=2131230884;
    public static int app_button_main_paywall=2131230885;
    public static int app_dialog_background=2131230886;
    public static int app_primary_background=2131230887;
    public static int app_start_button_background=2131230888;
    /**
     * The ids jump from 2131230888 on the previous field to 2131230938 here.
     */
    public static int art_me_icon=2131230938;
    public static int azurelavender=2131230942;
    public static int back_arrow=2131230943;
    public static int background_home_ai_text=2131230944;
    public static int background_home_ai_text_selected=2131230945;
    public static int background_home_ai_text_unselected=2131230946;
    public static int baroque=2131230947;
    public static int baseline_check_circle_24=2131230948;
    public static int bg_button_blue=2131230949;
    public static int bg_button_orange=2131230950;
    public static int bg_button_pink=2131230951;
    public static int bg_button_purple=2131230952;
    public static int bg_changer_1_icon=2131230953;
    public static int bg_changer_2_icon=2131230954;
    public static int bg_exit_waiting=2131230955;
    /**
     * 2131230956 has no field, so bg_exit_waiting at 2131230955 and this field at 2131230957 are
     * two apart.
     */
    public static int bg_premium_before_dialog=2131230957;
    public static int biophilic=2131230958;
    public static int black_gold=2131230959;
    public static int blur_1_icon=2131230960;
    public static int blur_2_icon=2131230961;
    public static int bohemian=2131230962;
    public static int bottom_ai=2131230963;
    public static int bottom_home=2131230964;
    public static int bottom_iconic_photo=2131230965;
    public static int bottom_overlay=2131230966;
    public static int bottom_photo_edit=2131230967;
    public static int bottom_photo_guide=2131230968;
    public static int bottom_social_media=2131230969;
    public static int brush_icon=2131230970;
    /**
     * btn_go_premium is 2131230975 and btn_watch_ad is 2131230980; the values in between belong to
     * no field in this class.
     */
    public static int btn_go_premium=2131230975;
    public static int btn_watch_ad=2131230980;
    public static int button_primary_background=2131230983;
    public static int cartoonify_badge=2131230985;
    public static int cartoonify_mouse_icon=2131230986;
    public static int cartoonify_save_icon=2131230987;
    public static int cartoonify_select_bg=2131230988;
    /**
     * A field of the same name in R$id holds 2131362087, not this 2131230989, so the owning class
     * has to be given whenever the name is used.
     */
    public static int cartoonify_select_camera=2131230989;
    public static int cartoonify_select_camera_icon=2131230990;
    public static int cartoonify_select_gallery=2131230991;
    public static int cartoonify_select_gallery_icon=2131230992;
    public static int cartoonify_select_image=2131230993;
    public static int cartoonify_select_primary=2131230994;
    public static int cartoonify_share_bg=2131230995;
    public static int cartoonify_share_icon=2131230996;
    public static int charcoalelegance=2131230997;
    public static int check_green=2131230998;
    /**
     * check_update_icon, _2, _3 and _bg hold 2131230999 through 2131231002 in that order.
     */
    public static int check_update_icon=2131230999;
    public static int check_update_icon_2=2131231000;
    public static int check_update_icon_3=2131231001;
    public static int check_update_icon_bg=2131231002;
    public static int close_exit_waiting=2131231003;
    public static int coastal=2131231004;
    /**
     * Follows coastal at 2131231004 with 2131231025, a jump of 21.
     */
    public static int cottagecore=2131231025;
    public static int cozy=2131231026;
    public static int cream_mocha=2131231027;
    public static int crop_icon=2131231028;
    /**
     * From crt_fg at 2131231029 to crt_subs_small_bg at 2131231095 there are 67 fields and 67 ids
     * with no gap, so within this run each id is the one before it plus 1.
     */
    public static int crt_fg=2131231029;
    public static int crt_ic_app_general_tips=2131231030;
    public static int crt_ic_back=2131231031;
    public static int crt_ic_close_main_paywall_dialog=2131231032;
    public static int crt_ic_facebook=2131231033;
    public static int crt_ic_instagram=2131231034;
    public static int crt_ic_linkedin=2131231035;
    public static int crt_ic_pinterest=2131231036;
    public static int crt_ic_tiktok=2131231037;
    public static int crt_ic_twitter=2131231038;
    public static int crt_img_antelope_canyon=2131231039;
    public static int crt_img_banff_national_park=2131231040;
    public static int crt_img_best_camera_settings=2131231041;
    public static int crt_img_bora_bora=2131231042;
    public static int crt_img_burj=2131231043;
    public static int crt_img_cappadocia=2131231044;
    public static int crt_img_christ=2131231045;
    public static int crt_img_composition=2131231046;
    /**
     * The three editing_tip entries are 2131231047, 2131231048 and 2131231049, so the digit in the
     * name matches the offset from the first.
     */
    public static int crt_img_editing_tip_1=2131231047;
    public static int crt_img_editing_tip_2=2131231048;
    public static int crt_img_editing_tip_3=2131231049;
    public static int crt_img_eiffel_tower=2131231050;
    public static int crt_img_facebook=2131231051;
    public static int crt_img_general=2131231052;
    public static int crt_img_great=2131231053;
    public static int crt_img_hallstatt=2131231054;
    public static int crt_img_hong_kong=2131231055;
    public static int crt_img_instagram=2131231056;
    public static int crt_img_lighting_tips=2131231057;
    public static int crt_img_linkedin=2131231058;
    public static int crt_img_lofoten_islands=2131231059;
    public static int crt_img_london=2131231060;
    public static int crt_img_machu_picchu=2131231061;
    public static int crt_img_main_paywall_dialog=2131231062;
    public static int crt_img_maldives=2131231063;
    public static int crt_img_mount=2131231064;
    public static int crt_img_neuschwanstein=2131231065;
    public static int crt_img_new_york_city=2131231066;
    public static int crt_img_night_low_light=2131231067;
    public static int crt_img_pamukkale=2131231068;
    public static int crt_img_petra=2131231069;
    public static int crt_img_pinterest=2131231070;
    public static int crt_img_plitvice_lakes=2131231071;
    public static int crt_img_portrait_landspace=2131231072;
    public static int crt_img_prague=2131231073;
    /**
     * pro_tip_1 through pro_tip_5 hold 2131231074 to 2131231078 in order.
     */
    public static int crt_img_pro_tip_1=2131231074;
    public static int crt_img_pro_tip_2=2131231075;
    public static int crt_img_pro_tip_3=2131231076;
    public static int crt_img_pro_tip_4=2131231077;
    public static int crt_img_pro_tip_5=2131231078;
    public static int crt_img_pyramids=2131231079;
    public static int crt_img_salar_de_uyuni=2131231080;
    public static int crt_img_santorini=2131231081;
    public static int crt_img_special_hints_editing=2131231082;
    public static int crt_img_special_hints_phone=2131231083;
    public static int crt_img_special_hints_pro=2131231084;
    public static int crt_img_the_northern=2131231085;
    public static int crt_img_tiktok=2131231086;
    public static int crt_img_tokyo=2131231087;
    public static int crt_img_twitter=2131231088;
    public static int crt_img_venice=2131231089;
    public static int crt_img_victoria_falls=2131231090;
    public static int crt_new_app_icon_fg=2131231091;
    public static int crt_subs_close=2131231092;
    public static int crt_subs_continue=2131231093;
    public static int crt_subs_large_bg=2131231094;
    public static int crt_subs_small_bg=2131231095;
    /**
     * Lies just past the crt_ run at 2131231096; the next field, dialog_close_white, is
     * 2131231102.
     */
    public static int design_dialog_bg=2131231096;
    public static int dialog_close_white=2131231102;
    /**
     * dot_active is 2131231103 and dot_inactive 2131231104, apart from indicator_dot_selected at
     * 2131231319 and indicator_dot_unselected at 2131231320 further down.
     */
    public static int dot_active=2131231103;
    public static int dot_inactive=2131231104;
    public static int download_image=2131231105;
    public static int drip_icon=2131231106;
    public static int dustyblue=2131231107;
    public static int earthyhues=2131231108;
    public static int edit_guide=2131231109;
    public static int emeraldgem=2131231110;
    public static int erase_icon=2131231112;
    /**
     * Follows erase_icon at 2131231112 with 2131231194, a gap of 82.
     */
    public static int farmhouse=2131231194;
    public static int filter_icon=2131231196;
    public static int fit_icon=2131231197;
    public static int foresthues=2131231198;
    public static int fuchsiablossom=2131231199;
    public static int gamer=2131231200;
    public static int generate_icon=2131231201;
    public static int gothic=2131231204;
    public static int green_rounded_white=2131231205;
    public static int guide_detail_background=2131231206;
    public static int guide_detail_background_w=2131231207;
    public static int guide_detail_bg=2131231208;
    public static int guide_down=2131231209;
    public static int guide_up=2131231210;
    public static int guide_zoom=2131231211;
    /**
     * From home_adjust_icon at 2131231212 to home_upgrade_pro at 2131231268 the 57 home_ fields
     * use 57 ids in a row, with no number left out.
     */
    public static int home_adjust_icon=2131231212;
    public static int home_adjust_image=2131231213;
    public static int home_age_transformation_icon=2131231214;
    public static int home_age_transformation_image=2131231215;
    public static int home_ai_home_image=2131231216;
    public static int home_aihome_icon=2131231217;
    public static int home_animate_my_photo_icon=2131231218;
    public static int home_animate_my_photo_image=2131231219;
    public static int home_app_icon=2131231220;
    public static int home_art_me_image=2131231221;
    public static int home_artme_icon=2131231222;
    /**
     * home_bg_changer_1_icon, _1_image and _2_image come before home_bg_changer_icon, because '_'
     * comes before 'i' in the name ordering; their ids are 2131231223 to 2131231226.
     */
    public static int home_bg_changer_1_icon=2131231223;
    public static int home_bg_changer_1_image=2131231224;
    public static int home_bg_changer_2_image=2131231225;
    public static int home_bg_changer_icon=2131231226;
    public static int home_blur_1_icon=2131231227;
    public static int home_blur_1_image=2131231228;
    public static int home_blur_2_image=2131231229;
    public static int home_blur_icon=2131231230;
    public static int home_brush_icon=2131231231;
    public static int home_brush_image=2131231232;
    public static int home_cartoonfy_card=2131231233;
    public static int home_cartoonfy_icon=2131231234;
    public static int home_cartoonfy_image=2131231235;
    public static int home_crop_icon=2131231236;
    public static int home_crop_image=2131231237;
    public static int home_drip_icon=2131231238;
    public static int home_drip_image=2131231239;
    public static int home_erase_icon=2131231240;
    public static int home_erase_image=2131231241;
    public static int home_filter_icon=2131231242;
    public static int home_filter_image=2131231243;
    public static int home_fit_icon=2131231244;
    public static int home_fit_image=2131231245;
    public static int home_image_boost_icon=2131231246;
    public static int home_image_boost_image=2131231247;
    public static int home_mosaic_icon=2131231248;
    public static int home_mosaic_image=2131231249;
    public static int home_motion_icon=2131231250;
    public static int home_motion_image=2131231251;
    public static int home_overlay_icon=2131231252;
    public static int home_overlay_image=2131231253;
    public static int home_pet_pelmevan_image=2131231254;
    public static int home_petcartoonizer_icon=2131231255;
    public static int home_sketching_icon=2131231256;
    public static int home_sketching_image=2131231257;
    public static int home_spiral_icon=2131231258;
    public static int home_spiral_image=2131231259;
    public static int home_splash_icon=2131231260;
    public static int home_splash_image=2131231261;
    public static int home_sticker_icon=2131231262;
    public static int home_sticker_image=2131231263;
    public static int home_text_icon=2131231264;
    public static int home_text_image=2131231265;
    public static int home_upgrade_button=2131231266;
    public static int home_upgrade_icon=2131231267;
    public static int home_upgrade_pro=2131231268;
    /**
     * The ic_ run has gaps: ic_app_placeholder is 2131231272 and the next field, ic_attic, is
     * 2131231274.
     */
    public static int ic_app_back=2131231269;
    public static int ic_app_background=2131231270;
    public static int ic_app_notif=2131231271;
    public static int ic_app_placeholder=2131231272;
    public static int ic_attic=2131231274;
    public static int ic_basement=2131231276;
    public static int ic_bathroom=2131231277;
    public static int ic_bedroom=2131231278;
    /**
     * ic_close is 2131231287, nine past ic_bedroom at 2131231278.
     */
    public static int ic_close=2131231287;
    public static int ic_closet=2131231288;
    public static int ic_coffee_shop=2131231289;
    public static int ic_dining_room=2131231290;
    public static int ic_entryway_hall=2131231291;
    public static int ic_gaming_room=2131231292;
    public static int ic_kidsroom=2131231295;
    public static int ic_kitchen=2131231296;
    public static int ic_laundry_room=2131231297;
    public static int ic_living_room=2131231298;
    public static int ic_office=2131231306;
    public static int ic_play_circle=2131231310;
    public static int ic_restaurant=2131231311;
    public static int ic_volume_off=2131231313;
    public static int ic_volume_up=2131231314;
    public static int icemint=2131231315;
    public static int image_exit_waiting=2131231316;
    public static int image_type_background=2131231317;
    /**
     * indicator_dot_selected and indicator_dot_unselected hold 2131231319 and 2131231320.
     */
    public static int indicator_dot_selected=2131231319;
    public static int indicator_dot_unselected=2131231320;
    public static int industrial=2131231321;
    public static int item_artme=2131231322;
    public static int item_bg=2131231323;
    public static int item_bg_remover=2131231324;
    public static int item_cartoonify=2131231325;
    public static int item_crop=2131231326;
    public static int item_guide_background=2131231327;
    public static int item_pet_pelmevan=2131231328;
    public static int item_sketching=2131231329;
    public static int japandi=2131231330;
    public static int lilaclove=2131231333;
    public static int lottie_bg=2131231334;
    public static int luxury=2131231335;
    /**
     * Jumps from luxury at 2131231335 to 2131231512, the largest single gap between neighbouring
     * fields in this class.
     */
    public static int medieval=2131231512;
    public static int mediterranean=2131231513;
    public static int millennialgray=2131231514;
    public static int minimalistic=2131231515;
    public static int modern=2131231516;
    public static int mosaic_icon=2131231517;
    public static int motion_icon=2131231518;
    /**
     * Follows motion_icon at 2131231518 with 2131231559.
     */
    public static int neonsunset=2131231559;
    public static int oceanmist=2131231573;
    public static int on_resume_back=2131231576;
    public static int on_resume_man=2131231577;
    public static int onb_2_image=2131231578;
    public static int onb_back_icon=2131231579;
    public static int onb_brand_image=2131231580;
    public static int onb_button=2131231581;
    public static int onb_mute=2131231582;
    public static int onb_sound=2131231583;
    public static int overlay_icon=2131231584;
    public static int pastelbreeze=2131231585;
    public static int paywall_bg=2131231586;
    /**
     * The eight paywall_discount_ fields run from 2131231587 to 2131231594 without a break.
     */
    public static int paywall_discount_budge=2131231587;
    public static int paywall_discount_button=2131231588;
    public static int paywall_discount_close=2131231589;
    public static int paywall_discount_google_play=2131231590;
    public static int paywall_discount_icon=2131231591;
    public static int paywall_discount_icon_1=2131231592;
    public static int paywall_discount_icon_2=2131231593;
    public static int paywall_discount_product_bg=2131231594;
    public static int peachorchard=2131231595;
    public static int pet_cartoon_icon=2131231596;
    public static int photo_guide_bg=2131231597;
    public static int premium_dialog_bg=2131231598;
    public static int premium_dialog_image=2131231599;
    public static int pro_camera_guide=2131231600;
    public static int processing_bg=2131231601;
    public static int progressbar_image=2131231603;
    /**
     * From pw_bg1 at 2131231604 to pw_product_selected at 2131231614 the eleven pw_ ids run in a
     * row.
     */
    public static int pw_bg1=2131231604;
    public static int pw_bg2=2131231605;
    public static int pw_close=2131231606;
    public static int pw_google_play=2131231607;
    /**
     * pw_perk1 to pw_perk4 are 2131231608 to 2131231611, so the digit tracks the offset from
     * pw_perk1.
     */
    public static int pw_perk1=2131231608;
    public static int pw_perk2=2131231609;
    public static int pw_perk3=2131231610;
    public static int pw_perk4=2131231611;
    public static int pw_play=2131231612;
    public static int pw_product=2131231613;
    public static int pw_product_selected=2131231614;
    public static int result_close=2131231615;
    public static int result_icon=2131231616;
    public static int rosegoldblush=2131231617;
    public static int rounded_blue=2131231618;
    public static int rounded_white=2131231619;
    public static int rustic=2131231620;
    public static int sakurabloom=2131231621;
    public static int scandinavian=2131231622;
    public static int security_tips=2131231623;
    public static int settings_ad=2131231624;
    public static int settings_bg=2131231625;
    public static int settings_licnces=2131231626;
    public static int settings_like=2131231627;
    public static int settings_share=2131231628;
    public static int settings_subs=2131231629;
    public static int settings_terms=2131231630;
    public static int sketching_icon=2131231631;
    public static int ski_chalet=2131231632;
    public static int smart_phone_guide=2131231633;
    public static int sound_icon_background=2131231634;
    public static int special_edit_guide=2131231635;
    public static int special_guide_bg=2131231636;
    public static int special_phote_guide=2131231637;
    public static int special_pro_guide=2131231638;
    public static int spiral_icon=2131231639;
    public static int splash_bg=2131231640;
    public static int splash_icon=2131231641;
    public static int spooky_halloween=2131231642;
    /**
     * step_2_1, step_2_2 and step_2_3 are 2131231643 to 2131231645; step_4_image follows at
     * 2131231646.
     */
    public static int step_2_1=2131231643;
    public static int step_2_2=2131231644;
    public static int step_2_3=2131231645;
    public static int step_4_image=2131231646;
    public static int sticker_icon=2131231647;
    public static int sunflowerfield=2131231648;
    public static int terracottamirage=2131231649;
    public static int text_icon=2131231651;
    /**
     * R$id has a field with this name too, holding 2131363014, so the two are different values.
     */
    public static int toolbar_back=2131231652;
    public static int toolbar_edittext=2131231653;
    public static int toolbar_edittext_search=2131231654;
    public static int toolbar_pro=2131231655;
    public static int toolbar_setting=2131231656;
    public static int traditional=2131231659;
    public static int transitional=2131231660;
    public static int tropical=2131231661;
    /**
     * Jumps from tropical at 2131231661 to 2131231760.
     */
    public static int turquoiselagoon=2131231760;
    /**
     * The eight tutorial_ fields hold 2131231761 through 2131231768 with no gap.
     */
    public static int tutorial_green_bg=2131231761;
    public static int tutorial_green_image=2131231762;
    public static int tutorial_green_image_home=2131231763;
    public static int tutorial_red_bg=2131231764;
    public static int tutorial_red_image=2131231765;
    public static int tutorial_red_image_check=2131231766;
    public static int tutorial_red_image_close=2131231767;
    public static int tutorial_red_image_home=2131231768;
    public static int update_ava_bg=2131231769;
    public static int update_check=2131231770;
    public static int update_wait=2131231771;
    public static int velvetdusk=2131231772;
    public static int video_style_selected_border=2131231773;
    public static int vintage=2131231774;
    /**
     * The largest drawable id, 2131231775.
     */
    public static int warmbeige=2131231775;
    /**
     * Private, so the class is never instantiated from outside and works only as a table of static
     * ids.
     */
    private R$drawable() {}
}
