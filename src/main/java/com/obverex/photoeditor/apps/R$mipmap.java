/*
 * Maps four launcher names to integer ids that run in a row from 2131755008 to 2131755011.
 */
package com.obverex.photoeditor.apps;

public final class R$mipmap {
    /**
     * ic_launcher is 2131755008 and each of the next three fields adds 1.
     */
    public static int ic_launcher=2131755008;
    public static int ic_launcher_background=2131755009;
    public static int ic_launcher_foreground=2131755010;
    public static int ic_launcher_round=2131755011;
    /**
     * Private, so the class is used only for its static fields.
     */
    private R$mipmap() {}
}
