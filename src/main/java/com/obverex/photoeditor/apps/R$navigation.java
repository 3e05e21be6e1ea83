/*
 * Holds one navigation id in a public static non-final field.
 */
package com.obverex.photoeditor.apps;

public final class R$navigation {
    /**
     * This value, 2131820545, is different from R$id.nav_graph (2131362690) and
     * R$id.app_nav_host_fragment (2131361978).
     */
    public static int app_nav_graph=2131820545;
    private R$navigation() {}
}
