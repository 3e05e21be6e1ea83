/*
 * Integer identifiers for five layouts, such as native_banner and native_common, kept as non-final
 * static fields.
 */
package com.github.cyvirel.core;

public final class R$layout {
    public static int dialog_redirect = 2131558478;
    public static int native_banner = 2131558648;
    public static int native_common = 2131558649;
    public static int native_large = 2131558650;
    public static int native_xl = 2131558651;

    private R$layout() {
    }
}
