/*
 * Groups the five cpb attribute ids into one int array and gives each attribute its position in
 * that array. Field declarations run first in text order and leave CommonProgressBar null and each
 * index 0; the static block then sets the indexes to 0 through 4 and creates the array. The JVM
 * finishes that block before any other class can read these fields, so outside code sees the
 * filled-in array. The array holds the same numbers as the cpb fields in R$attr, so the two
 * classes must change together.
 */
package com.obverex.photoeditor.apps;

public final class R$styleable {
    /**
     * Null only while the class is being set up; the static block below assigns one array that is
     * shared by every reader.
     */
    public static int[] CommonProgressBar=null;
    /**
     * Each index field starts at 0 here and gets its final value in the static block; only this
     * one keeps 0.
     */
    public static int CommonProgressBar_cpbBackgroundColor=0;
    public static int CommonProgressBar_cpbEndColor=0;
    public static int CommonProgressBar_cpbHeight=0;
    public static int CommonProgressBar_cpbRadius=0;
    public static int CommonProgressBar_cpbStartColor=0;
    /**
     * Private, so the class is used only through its static fields.
     */
    private R$styleable() {}
    static {
        // Position 0 of CommonProgressBar holds 2130968982, the same as R$attr.cpbBackgroundColor.
        CommonProgressBar_cpbBackgroundColor=0;
        // Position 1 holds 2130968983, which equals R$attr.cpbEndColor.
        CommonProgressBar_cpbEndColor=1;
        // Position 2 holds 2130968984, the same as R$attr.cpbHeight.
        CommonProgressBar_cpbHeight=2;
        // Position 3 holds 2130968985, which equals R$attr.cpbRadius.
        CommonProgressBar_cpbRadius=3;
        // Position 4 holds 2130968986, which equals R$attr.cpbStartColor; the array therefore has
        // length 5 and index 4 is its last element.
        CommonProgressBar_cpbStartColor=4;
        // The array is built after the index fields are set, with the ids in the same ascending
        // order as the attributes in R$attr, so CommonProgressBar[CommonProgressBar_cpbRadius]
        // gives 2130968985.
        CommonProgressBar = new int[] {2130968982, 2130968983, 2130968984, 2130968985, 2130968986};
    }
}
