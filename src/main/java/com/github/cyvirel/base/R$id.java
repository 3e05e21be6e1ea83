/*
 * Holds integer identifiers for views across several screens: onboarding steps, dialogs, update
 * and download screens, subscription screens and ad containers. Each field is a public static int
 * that is not final, so any code can read it and could also reassign it. The binding classes in
 * the databinding package look up views with R.id names that match many of these fields, such as
 * bottom_layout_container, pager and tvTitle.
 */
package com.github.cyvirel.base;

public final class R$id {
  public static int app_icon = 2131361976;

  public static int app_name = 2131361977;

  public static int background = 2131362028;

  public static int background_image = 2131362029;

  public static int banner_container = 2131362033;

  public static int bottom_layout_container = 2131362048;

  public static int btnBottom = 2131362061;

  public static int btnLeft = 2131362062;

  public static int btnRight = 2131362065;

  public static int button = 2131362070;

  /**
   * button_continue and button_update have the same "button" prefix as the plain button id, but
   * each is a separate identifier with its own value.
   */
  public static int button_continue = 2131362074;

  public static int button_update = 2131362075;

  public static int clickOverlay = 2131362104;

  public static int close = 2131362108;

  public static int close_button = 2131362110;

  public static int contentWrapper = 2131362125;

  public static int contents = 2131362126;

  public static int default_back_button = 2131362146;

  public static int description_text = 2131362150;

  public static int description_text_1 = 2131362151;

  public static int description_text_2 = 2131362152;

  public static int description_text_3 = 2131362153;

  /**
   * The camelCase dialogContainer and the snake_case dialog_container are two distinct ids.
   * CommonDialogBinding looks up the first, and CommonSubscriptionTrackingDialogBinding looks up
   * the second.
   */
  public static int dialogContainer = 2131362168;

  public static int dialog_bg_back = 2131362169;

  public static int dialog_bg_fore = 2131362170;

  public static int dialog_button_bottom = 2131362172;

  public static int dialog_button_left = 2131362173;

  public static int dialog_button_right = 2131362174;

  public static int dialog_container = 2131362175;

  public static int dialog_content1 = 2131362176;

  public static int dialog_content2 = 2131362177;

  public static int dialog_content3 = 2131362178;

  public static int dialog_title = 2131362179;

  public static int downloadProgressBar = 2131362194;

  public static int feature_list_container = 2131362284;

  public static int header_layout = 2131362319;

  public static int image = 2131362344;

  public static int ivStep4Image = 2131362379;

  public static int loading = 2131362413;

  public static int loadingProgressBar = 2131362414;

  public static int loading_text = 2131362415;

  public static int lottie = 2131362418;

  public static int lottieStep1 = 2131362419;

  public static int lottieStep3 = 2131362420;

  public static int native_container = 2131362684;

  public static int no_premium_description_text = 2131362706;

  public static int no_premium_dialog = 2131362707;

  public static int pager = 2131362744;

  public static int premium_dialog = 2131362769;

  public static int root = 2131362816;

  public static int root_layout = 2131362819;

  /**
   * Onboarding step ids. step_1 to step_4 name the steps. Only steps 1 to 3 have description,
   * status check, status container and status progress ids, so step_4 has none of those.
   */
  public static int step_1 = 2131362916;

  public static int step_2 = 2131362917;

  public static int step_3 = 2131362925;

  public static int step_4 = 2131362926;

  public static int step_desc_1 = 2131362927;

  public static int step_desc_1_container = 2131362928;

  public static int step_desc_2 = 2131362930;

  public static int step_desc_2_container = 2131362931;

  public static int step_desc_3 = 2131362933;

  public static int step_desc_3_container = 2131362934;

  /**
   * Each of steps 1 to 3 has a check id and a progress id inside a status container. The numeric
   * suffix ties each one to its step.
   */
  public static int step_status_check_1 = 2131362939;

  public static int step_status_check_2 = 2131362940;

  public static int step_status_check_3 = 2131362941;

  public static int step_status_container_1 = 2131362942;

  public static int step_status_container_2 = 2131362943;

  public static int step_status_container_3 = 2131362944;

  public static int step_status_progress_1 = 2131362945;

  public static int step_status_progress_2 = 2131362946;

  public static int step_status_progress_3 = 2131362947;

  public static int subs_info = 2131362953;

  public static int text = 2131362976;

  public static int text2 = 2131362977;

  public static int textSubtitle = 2131362982;

  public static int textTitle = 2131362983;

  public static int top_onboarding_container = 2131363022;

  public static int tvAppUpToDateTitle = 2131363048;

  public static int tvDownloadingInfo = 2131363050;

  /**
   * There are three feature title/value pairs, numbered 1 to 3. Each title id has a matching value
   * id with the same number.
   */
  public static int tvFeature1Title = 2131363051;

  public static int tvFeature1Value = 2131363052;

  public static int tvFeature2Title = 2131363053;

  public static int tvFeature2Value = 2131363054;

  public static int tvFeature3Title = 2131363055;

  public static int tvFeature3Value = 2131363056;

  public static int tvTitle = 2131363061;

  public static int tvUpdateDescription = 2131363062;

  public static int tvUpdateTitle = 2131363063;

  public static int tvUpdatingTitle = 2131363064;

  /**
   * The private constructor blocks instantiation from outside the class, so the identifiers are
   * reached only through the static fields.
   */
  private R$id() {
  }
}
