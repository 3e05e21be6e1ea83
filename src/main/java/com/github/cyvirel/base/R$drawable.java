/*
 * Holds integer identifiers for drawable resources: two rating stars, a green check, a common
 * dialog background and a back icon.
 */
package com.github.cyvirel.base;

public final class R$drawable {
  public static int adh_rate_star_active = 2131230852;

  public static int adh_rate_star_passive = 2131230853;

  public static int check_green = 2131230998;

  public static int common_dialog_bg = 2131231005;

  public static int ic_back = 2131231275;

  private R$drawable() {
  }
}
