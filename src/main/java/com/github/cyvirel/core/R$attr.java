/*
 * Integer identifiers for three custom attributes; R$styleable lists the same three values in this
 * order.
 */
package com.github.cyvirel.core;

public final class R$attr {
    public static int checkVisibilityAfterInters = 2130968798;
    public static int nativeAdType = 2130969578;
    public static int nativeZoneId = 2130969579;

    private R$attr() {
    }
}
