/*
 * Maps three animation names to integer ids held in public static fields, reached through the
 * class name since the private constructor blocks instances from outside.
 */
package com.obverex.photoeditor.apps;

public final class R$anim {
    /**
     * The field is not final, so callers read it at run time instead of having the number folded
     * in, and it cannot stand as a case label in a switch.
     */
    public static int scale_in=2130772027;
    /**
     * Ids skip numbers: scale_in is 2130772027 and slide_in_bottom is 2130772029, so one id plus 1
     * need not be another id here.
     */
    public static int slide_in_bottom=2130772029;
    public static int slide_in_right=2130772030;
    /**
     * Private, so no code outside this class can create an instance.
     */
    private R$anim() {}
}
