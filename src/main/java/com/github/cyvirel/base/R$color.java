/*
 * Holds two integer color resource identifiers, both for a default dialog background: one for blur
 * and one for color.
 */
package com.github.cyvirel.base;

public final class R$color {
  public static int default_dialog_bg_blur = 2131099764;

  public static int default_dialog_bg_color = 2131099765;

  private R$color() {
  }
}
