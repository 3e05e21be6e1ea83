/*
 * Holds a flat table of named integer identifiers for string entries, read statically by field
 * name; the class carries no logic, and no method here reads or writes these values.
 */
package com.mikepenz.fastadapter;

/**
 * Declared final with a private constructor, so it works only as a namespace for its static
 * fields.
 */
public final class R$string {
  /**
   * Each field is public, static and not final, so any code can reassign it at run time; readers
   * see whatever value was last stored. Values are distinct and rise in field order within this
   * class.
   */
  public static int abc_action_bar_home_description = 0x7f140003;

  public static int abc_action_bar_up_description = 0x7f140004;

  public static int abc_action_menu_overflow_description = 0x7f140005;

  public static int abc_action_mode_done = 0x7f140006;

  public static int abc_activity_chooser_view_see_all = 0x7f140007;

  public static int abc_activitychooserview_choose_application = 0x7f140008;

  public static int abc_capital_off = 0x7f140009;

  public static int abc_capital_on = 0x7f14000a;

  public static int abc_menu_alt_shortcut_label = 0x7f14000b;

  public static int abc_menu_ctrl_shortcut_label = 0x7f14000c;

  public static int abc_menu_delete_shortcut_label = 0x7f14000d;

  public static int abc_menu_enter_shortcut_label = 0x7f14000e;

  public static int abc_menu_function_shortcut_label = 0x7f14000f;

  public static int abc_menu_meta_shortcut_label = 0x7f140010;

  public static int abc_menu_shift_shortcut_label = 0x7f140011;

  public static int abc_menu_space_shortcut_label = 0x7f140012;

  public static int abc_menu_sym_shortcut_label = 0x7f140013;

  public static int abc_prepend_shortcut_label = 0x7f140014;

  public static int abc_search_hint = 0x7f140015;

  public static int abc_searchview_description_clear = 0x7f140016;

  public static int abc_searchview_description_query = 0x7f140017;

  public static int abc_searchview_description_search = 0x7f140018;

  public static int abc_searchview_description_submit = 0x7f140019;

  public static int abc_searchview_description_voice = 0x7f14001a;

  public static int abc_shareactionprovider_share_with = 0x7f14001b;

  public static int abc_shareactionprovider_share_with_application = 0x7f14001c;

  public static int abc_toolbar_collapse_description = 0x7f14001d;

  /**
   * The fastadapter and library_fastadapter entries start a higher, separate range of values, so
   * the identifiers here are not contiguous with the abc_ block above.
   */
  public static int define_fastadapter = 0x7f140195;

  public static int fastadapter_lib_version = 0x7f140203;

  public static int library_fastadapter_author = 0x7f140270;

  public static int library_fastadapter_authorWebsite = 0x7f140271;

  public static int library_fastadapter_isOpenSource = 0x7f140272;

  public static int library_fastadapter_libraryDescription = 0x7f140273;

  public static int library_fastadapter_libraryName = 0x7f140274;

  public static int library_fastadapter_libraryVersion = 0x7f140275;

  public static int library_fastadapter_libraryWebsite = 0x7f140276;

  public static int library_fastadapter_licenseId = 0x7f140277;

  public static int library_fastadapter_owner = 0x7f140278;

  public static int library_fastadapter_repositoryLink = 0x7f140279;

  public static int library_fastadapter_year = 0x7f14027a;

  /**
   * The last two entries sit in yet higher ranges, which leaves larger gaps in the numbering.
   */
  public static int search_menu_title = 0x7f1403d9;

  public static int status_bar_notification_info_overflow = 0x7f140437;

  /**
   * Private and empty, so no instance can be created from outside; all access goes through the
   * static fields.
   */
  private R$string() {
  }
}
