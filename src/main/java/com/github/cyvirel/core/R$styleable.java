/*
 * Pairs an attribute array with index constants: index 0 holds checkVisibilityAfterInters's
 * identifier, 1 holds nativeAdType's and 2 holds nativeZoneId's.
 */
package com.github.cyvirel.core;

public final class R$styleable {
    public static int[] NativeAdContainerView = {2130968798, 2130969578, 2130969579};
    public static int NativeAdContainerView_checkVisibilityAfterInters = 0;
    public static int NativeAdContainerView_nativeAdType = 1;
    public static int NativeAdContainerView_nativeZoneId = 2;

    private R$styleable() {
    }
}
