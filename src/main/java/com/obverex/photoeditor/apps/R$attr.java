/*
 * Maps five attribute names, each prefixed cpb, to integer ids that run without a gap from
 * 2130968982 to 2130968986. R$styleable repeats these same five numbers, in the same order, in its
 * CommonProgressBar array, so a change to one of these values must also be made there.
 */
package com.obverex.photoeditor.apps;

public final class R$attr {
    /**
     * Position 0 in R$styleable.CommonProgressBar holds this same value, 2130968982, and
     * CommonProgressBar_cpbBackgroundColor is 0.
     */
    public static int cpbBackgroundColor=2130968982;
    public static int cpbEndColor=2130968983;
    public static int cpbHeight=2130968984;
    public static int cpbRadius=2130968985;
    /**
     * The last of the run, 2130968982 + 4; R$styleable sets CommonProgressBar_cpbStartColor to 4,
     * the position where this value sits in its array.
     */
    public static int cpbStartColor=2130968986;
    /**
     * Private, so the class serves only as a holder of static ids.
     */
    private R$attr() {}
}
