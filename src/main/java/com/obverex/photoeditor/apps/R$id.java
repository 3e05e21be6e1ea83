/*
 * Maps view and destination names to integer ids in public static non-final fields, read afresh by
 * each use. Names run in text order and ids grow along with them, with gaps between groups.
 * Capital letters sort ahead of the underscore, so a camelCase name can come just before a
 * snake_case name that starts the same way. Numbered names often share consecutive ids, but runs
 * can be broken by entries that come between them in text order, so an id should be found by name
 * rather than by counting from a neighbour. Several names here also exist in R$drawable or
 * R$layout with other numbers.
 */
package com.obverex.photoeditor.apps;

public final class R$id {
    /**
     * The smallest id in the class, 2131361892.
     */
    public static int add_photo_desc=2131361892;
    public static int add_photo_text_container=2131361893;
    public static int add_photo_title=2131361894;
    /**
     * The four adh_rate_ ids and the two adh_store_ ids fill 2131361895 through 2131361900 without
     * a gap.
     */
    public static int adh_rate_cancel=2131361895;
    public static int adh_rate_close=2131361896;
    public static int adh_rate_now=2131361897;
    public static int adh_rate_ratingbar=2131361898;
    public static int adh_store_cancel=2131361899;
    public static int adh_store_summit=2131361900;
    public static int age_image=2131361903;
    public static int age_label=2131361904;
    public static int age_selected_icon=2131361905;
    /**
     * aiPoweredFragment is 2131361906 and comes before ai_powered at 2131361907, since the capital
     * P sorts ahead of '_'.
     */
    public static int aiPoweredFragment=2131361906;
    public static int ai_powered=2131361907;
    public static int ai_powered_container=2131361908;
    public static int ai_powered_icon=2131361909;
    public static int ai_powered_text=2131361910;
    public static int all_features_layout=2131361915;
    /**
     * The ids jump from all_features_layout at 2131361915 to 2131361923 here.
     */
    public static int app_add_photo=2131361923;
    public static int app_age_gender_selection=2131361924;
    /**
     * The man fields (card, image, label, next) take 2131361925 to 2131361928; root and title come
     * next, then the woman fields from 2131361931, so man_card plus 6 equals woman_card.
     */
    public static int app_age_man_card=2131361925;
    public static int app_age_man_image=2131361926;
    public static int app_age_man_label=2131361927;
    public static int app_age_man_next=2131361928;
    public static int app_age_selection_root=2131361929;
    public static int app_age_selection_title=2131361930;
    public static int app_age_woman_card=2131361931;
    public static int app_age_woman_image=2131361932;
    public static int app_age_woman_label=2131361933;
    public static int app_age_woman_next=2131361934;
    /**
     * The app_animator_preview_ fields fill 2131361935 to 2131361944 and the app_animator_style_
     * fields follow from 2131361945 to 2131361953, nineteen ids with no gap.
     */
    public static int app_animator_preview_button_container=2131361935;
    public static int app_animator_preview_image=2131361936;
    public static int app_animator_preview_play_icon=2131361937;
    public static int app_animator_preview_start_button=2131361938;
    public static int app_animator_preview_subtitle=2131361939;
    public static int app_animator_preview_title=2131361940;
    public static int app_animator_preview_video=2131361941;
    public static int app_animator_preview_video_card=2131361942;
    public static int app_animator_preview_video_loading=2131361943;
    public static int app_animator_preview_video_thumbnail=2131361944;
    public static int app_animator_style_button_container=2131361945;
    public static int app_animator_style_continue_button=2131361946;
    public static int app_animator_style_indicator=2131361947;
    public static int app_animator_style_loading=2131361948;
    public static int app_animator_style_preview=2131361949;
    public static int app_animator_style_select=2131361950;
    public static int app_animator_style_subtitle=2131361951;
    public static int app_animator_style_title=2131361952;
    public static int app_animator_style_viewpager=2131361953;
    /**
     * app_crop_ fields take 2131361954 to 2131361965 with no gaps.
     */
    public static int app_crop_aspect_ratio_container=2131361954;
    public static int app_crop_aspect_ratio_scroll=2131361955;
    public static int app_crop_button_container=2131361956;
    public static int app_crop_confirm_button=2131361957;
    public static int app_crop_confirm_progress=2131361958;
    public static int app_crop_container=2131361959;
    public static int app_crop_image_view=2131361960;
    /**
     * The five ratio ids run 1_1 = 2131361961, 2_1 = 2131361962, 4_3 = 2131361963, 4_5 =
     * 2131361964, then free = 2131361965, in text order rather than by ratio size.
     */
    public static int app_crop_ratio_1_1=2131361961;
    public static int app_crop_ratio_2_1=2131361962;
    public static int app_crop_ratio_4_3=2131361963;
    public static int app_crop_ratio_4_5=2131361964;
    public static int app_crop_ratio_free=2131361965;
    public static int app_detail_base=2131361966;
    public static int app_detail_loading=2131361967;
    public static int app_detail_loading_anim=2131361968;
    public static int app_detail_loading_textview=2131361969;
    public static int app_detail_loading_textview2=2131361970;
    public static int app_detail_recyclerview=2131361971;
    public static int app_detail_recyclerview_container=2131361972;
    public static int app_detail_start_button=2131361973;
    /**
     * After app_detail_start_button at 2131361973, app_exit is 2131361974 and app_explore
     * 2131361975, then app_nav_host_fragment skips to 2131361978.
     */
    public static int app_exit=2131361974;
    public static int app_explore=2131361975;
    public static int app_nav_host_fragment=2131361978;
    public static int app_result_back_button=2131361981;
    public static int app_result_bottom_container=2131361982;
    public static int app_result_view=2131361983;
    public static int app_save_button=2131361984;
    public static int app_select_photo=2131361985;
    public static int app_select_photo_imageview=2131361986;
    public static int app_select_photo_progressbar=2131361987;
    /**
     * app_setting_ fields run from 2131361988 to 2131361996 with no gaps.
     */
    public static int app_setting_ad_choices_layout=2131361988;
    public static int app_setting_check_updates_button=2131361989;
    public static int app_setting_license_layout=2131361990;
    public static int app_setting_rate_layout=2131361991;
    public static int app_setting_share_layout=2131361992;
    public static int app_setting_subs_layout=2131361993;
    public static int app_setting_terms_privacy_layout=2131361994;
    public static int app_setting_textview=2131361995;
    public static int app_setting_version=2131361996;
    public static int app_share_container=2131361997;
    public static int app_splash_imageView=2131361998;
    public static int app_toolbar=2131361999;
    public static int app_try_again_button=2131362000;
    /**
     * Jumps from app_try_again_button at 2131362000 to 2131362017.
     */
    public static int apps=2131362017;
    public static int back=2131362027;
    public static int bad_image=2131362030;
    public static int bad_text=2131362031;
    public static int barrier=2131362037;
    public static int bestOfferTagTextView=2131362043;
    public static int bg=2131362044;
    public static int big_image_container=2131362045;
    /**
     * R$layout also has bottom_navigation, holding 2131558447, so the class prefix decides which
     * number is used.
     */
    public static int bottom_navigation=2131362049;
    public static int bottom_of_image=2131362050;
    public static int bottom_text=2131362051;
    public static int btnNoPremiumFullProtection=2131362063;
    public static int button=2131362070;
    public static int buttonContinue=2131362071;
    public static int button_close=2131362073;
    public static int button_continue=2131362074;
    public static int button_view=2131362076;
    public static int buttons=2131362077;
    public static int cartoonify_card=2131362084;
    public static int cartoonify_close_button=2131362085;
    public static int cartoonify_image_type_select=2131362086;
    /**
     * The drawable of the same name is 2131230989, not this 2131362087.
     */
    public static int cartoonify_select_camera=2131362087;
    public static int cartoonify_select_gallery=2131362088;
    public static int cartoonify_title=2131362089;
    public static int close=2131362108;
    public static int closeImageView=2131362109;
    public static int collapsed=2131362113;
    public static int collapsed_icon=2131362114;
    public static int collapsed_title=2131362115;
    public static int constraintLayout=2131362120;
    public static int container=2131362122;
    public static int continue_button=2131362128;
    public static int description=2131362149;
    public static int description_textview=2131362154;
    public static int dfDesc=2131362164;
    public static int dfPercent=2131362165;
    public static int dfProgress=2131362166;
    public static int dfTitle=2131362167;
    public static int dialog_title=2131362179;
    public static int discount_icon=2131362187;
    /**
     * dot_0 to dot_3 hold 2131362189 to 2131362192, so dot_0 plus n gives dot_n for n from 0 to 3;
     * dots_indicator follows at 2131362193.
     */
    public static int dot_0=2131362189;
    public static int dot_1=2131362190;
    public static int dot_2=2131362191;
    public static int dot_3=2131362192;
    public static int dots_indicator=2131362193;
    public static int downloadProgressBar=2131362194;
    public static int editing=2131362211;
    /**
     * The expanded fields are 2131362275, 2131362276 and 2131362278; 2131362277 is not used
     * between expanded_icon and expanded_title.
     */
    public static int expanded=2131362275;
    public static int expanded_icon=2131362276;
    public static int expanded_title=2131362278;
    public static int expansionPanelGuideFragment=2131362279;
    public static int good_image=2131362310;
    public static int good_text=2131362311;
    /**
     * homeAIFragment is 2131362326 and homeFragment 2131362328.
     */
    public static int homeAIFragment=2131362326;
    public static int homeFragment=2131362328;
    public static int icon=2131362332;
    public static int iconicPhotoDetailFragment=2131362335;
    public static int iconicPhotoFragment=2131362336;
    public static int iconic_photo=2131362337;
    public static int iconic_photo_container=2131362338;
    public static int iconic_photo_icon=2131362339;
    public static int iconic_photo_text=2131362340;
    public static int image=2131362344;
    /**
     * image1 and image2 are 2131362345 and 2131362346, and imageAIFragment,
     * imageGenerationFragment, imageView and imageView2 take the next four ids before image_1_zoom
     * at 2131362351, again because capitals sort ahead of '_'.
     */
    public static int image1=2131362345;
    public static int image2=2131362346;
    public static int imageAIFragment=2131362347;
    public static int imageGenerationFragment=2131362348;
    public static int imageView=2131362349;
    public static int imageView2=2131362350;
    public static int image_1_zoom=2131362351;
    public static int image_2_zoom=2131362352;
    public static int image_big=2131362353;
    public static int image_big_zoom=2131362354;
    public static int image_container=2131362355;
    /**
     * The item_ fields from item_background to item_title hold 2131362369 to 2131362377 in a row.
     */
    public static int item_background=2131362369;
    public static int item_checkbox=2131362370;
    public static int item_icon=2131362371;
    public static int item_imageview=2131362372;
    public static int item_loading=2131362373;
    public static int item_progress=2131362374;
    public static int item_progress_text=2131362375;
    public static int item_status_icon=2131362376;
    public static int item_title=2131362377;
    public static int layoutDialogContainer=2131362384;
    /**
     * linearLayout through linearLayout8 are 2131362401 to 2131362408, so linearLayoutN is
     * 2131362400 + N for N from 2 to 8, and linearLayout itself is the +1 entry.
     */
    public static int linearLayout=2131362401;
    public static int linearLayout2=2131362402;
    public static int linearLayout3=2131362403;
    public static int linearLayout4=2131362404;
    public static int linearLayout5=2131362405;
    public static int linearLayout6=2131362406;
    public static int linearLayout7=2131362407;
    public static int linearLayout8=2131362408;
    public static int loading=2131362413;
    public static int loadingProgressBar=2131362414;
    public static int logo=2131362417;
    /**
     * Jumps from logo at 2131362417 to 2131362678, a gap of 261 ids.
     */
    public static int name=2131362678;
    public static int native_container=2131362684;
    /**
     * Holds 2131362690, apart from the navigation id app_nav_graph in R$navigation, which is
     * 2131820545.
     */
    public static int nav_graph=2131362690;
    public static int nested_scroll_view=2131362699;
    public static int next=2131362703;
    public static int onb_1_image_view=2131362722;
    public static int onb_continue_button=2131362723;
    public static int onboarding_image=2131362724;
    public static int pagerGuideFragment=2131362745;
    public static int phone=2131362756;
    public static int photographyGuideFragment=2131362757;
    public static int photography_guide=2131362758;
    public static int photography_guide_container=2131362759;
    public static int photography_guide_home_layout=2131362760;
    public static int photography_guide_icon=2131362761;
    public static int photography_guide_text=2131362762;
    public static int places=2131362764;
    /**
     * premium_button through product_yearly hold 2131362768 to 2131362780, apart from one skip
     * between premium_button at 2131362768 and privacy_explanation at 2131362771.
     */
    public static int premium_button=2131362768;
    public static int privacy_explanation=2131362771;
    public static int privacy_heading=2131362772;
    public static int pro=2131362773;
    public static int processing_layout=2131362774;
    public static int processing_progressbar=2131362775;
    public static int productBgImageView=2131362776;
    public static int productPriceTextView=2131362777;
    public static int productTitleTextView=2131362778;
    public static int product_layout=2131362779;
    public static int product_yearly=2131362780;
    public static int products_container=2131362781;
    public static int progress_bar=2131362783;
    public static int progress_container=2131362785;
    public static int progress_description=2131362786;
    public static int progress_text=2131362788;
    public static int recycler_view=2131362793;
    public static int relativeLayout2=2131362794;
    public static int relativeLayout3=2131362795;
    public static int restoreTextView=2131362799;
    public static int result_header_container=2131362800;
    public static int result_image_container=2131362801;
    /**
     * The result_ fields from result_header_container to result_videoview are 2131362800 to
     * 2131362807 in a row.
     */
    public static int result_imageview=2131362802;
    public static int result_title=2131362803;
    public static int result_video_click_overlay=2131362804;
    public static int result_video_loading=2131362805;
    public static int result_video_play_icon=2131362806;
    public static int result_videoview=2131362807;
    public static int root=2131362816;
    public static int root_container=2131362818;
    public static int root_layout=2131362819;
    public static int root_view=2131362820;
    public static int rv=2131362824;
    public static int rv_subtitle=2131362825;
    public static int rv_title=2131362826;
    public static int save_icon=2131362827;
    public static int save_progress=2131362831;
    public static int save_progress_text=2131362832;
    public static int save_text=2131362833;
    public static int scrollView2=2131362841;
    public static int scrollView3=2131362842;
    public static int scroll_content=2131362843;
    public static int search_result_icon=2131362853;
    public static int search_result_title=2131362854;
    public static int search_results_recycler_view=2131362855;
    public static int select_item_background=2131362859;
    public static int settingsFragment=2131362862;
    public static int socialMediaGuideFragment=2131362881;
    public static int social_media=2131362882;
    public static int social_media_container=2131362883;
    public static int social_media_icon=2131362884;
    public static int social_media_text=2131362885;
    public static int sound_button=2131362887;
    public static int specialEdit=2131362890;
    public static int specialPhoto=2131362891;
    public static int specialPro=2131362892;
    public static int splash_anim_1=2131362895;
    public static int start_button=2131362910;
    public static int stepContainer=2131362915;
    /**
     * step_1 is 2131362916 and step_2 is 2131362917, but step_3 is 2131362925 because the seven
     * step_2_ fields take the ids in between.
     */
    public static int step_1=2131362916;
    public static int step_2=2131362917;
    public static int step_2_1_title=2131362918;
    public static int step_2_1_value=2131362919;
    public static int step_2_2_title=2131362920;
    public static int step_2_2_value=2131362921;
    public static int step_2_3_title=2131362922;
    public static int step_2_3_value=2131362923;
    public static int step_2_container=2131362924;
    public static int step_3=2131362925;
    public static int step_4=2131362926;
    /**
     * Each step_desc_N block takes three ids, the text, its container, then its icon, so
     * step_desc_N is 2131362927 + 3 × (N − 1): step_desc_2 is 2131362930 and step_desc_3 is
     * 2131362933.
     */
    public static int step_desc_1=2131362927;
    public static int step_desc_1_container=2131362928;
    public static int step_desc_1_icon=2131362929;
    public static int step_desc_2=2131362930;
    public static int step_desc_2_container=2131362931;
    public static int step_desc_2_icon=2131362932;
    public static int step_desc_3=2131362933;
    public static int step_desc_3_container=2131362934;
    public static int step_desc_3_icon=2131362935;
    /**
     * The step_indicator run starts at 2, with step_indicator_2 to step_indicator_4 at 2131362936
     * to 2131362938.
     */
    public static int step_indicator_2=2131362936;
    public static int step_indicator_3=2131362937;
    public static int step_indicator_4=2131362938;
    public static int step_text=2131362948;
    public static int subs_info=2131362953;
    public static int subtitle=2131362954;
    public static int text=2131362976;
    public static int textView3=2131362987;
    public static int textView4=2131362988;
    public static int textView5=2131362989;
    public static int text_go_google=2131362992;
    public static int text_premium=2131362997;
    public static int tips=2131363007;
    public static int title=2131363008;
    public static int title_textview=2131363011;
    public static int toolbar=2131363013;
    /**
     * The drawable with this name is 2131231652, so R$id.toolbar_back and R$drawable.toolbar_back
     * differ.
     */
    public static int toolbar_back=2131363014;
    public static int toolbar_search_edittext=2131363015;
    public static int toolbar_title=2131363016;
    public static int top_menu_icon=2131363020;
    public static int top_menu_name=2131363021;
    public static int top_recycler_view=2131363023;
    public static int tvNoPremiumInfo=2131363058;
    public static int tvNoPremiumTitle=2131363059;
    public static int tvTitle=2131363061;
    /**
     * The seven video_style_ fields hold 2131363073 through 2131363079 in a row.
     */
    public static int video_style_card=2131363073;
    public static int video_style_loading=2131363074;
    public static int video_style_play_icon=2131363075;
    public static int video_style_selected_overlay=2131363076;
    public static int video_style_sound_icon=2131363077;
    public static int video_style_thumbnail=2131363078;
    public static int video_style_video=2131363079;
    public static int watch_ad_button=2131363089;
    public static int weeklyPriceTextView=2131363090;
    public static int welcome_text=2131363091;
    public static int yearly_just_per_year=2131363104;
    public static int yearly_per_price=2131363105;
    /**
     * The largest id in the class, 2131363106.
     */
    public static int yearly_title=2131363106;
    /**
     * Private, so the class is never instantiated from outside.
     */
    private R$id() {}
}
