/*
 * Holds integer identifiers for seven layouts. Five of these names are the layouts that the
 * binding classes in the databinding package inflate.
 */
package com.github.cyvirel.base;

public final class R$layout {
  public static int activity_common_onboarding = 2131558429;

  public static int activity_exit_waiting = 2131558432;

  public static int base_layout_image_fragment = 2131558446;

  public static int common_dialog = 2131558450;

  public static int common_subscription_tracking_dialog = 2131558451;

  public static int dialog_check_update = 2131558470;

  public static int top_onboarding_container = 2131558674;

  /**
   * The private constructor blocks instantiation from outside the class.
   */
  private R$layout() {
  }
}
