/*
 * Integer identifiers for six styles, from AdIcon to Headline, kept as non-final static fields.
 */
package com.github.cyvirel.core;

public final class R$style {
    public static int AdIcon = 2132082689;
    public static int AppIcon = 2132082704;
    public static int Body = 2132082981;
    public static int Button = 2132082982;
    public static int CreamText = 2132082986;
    public static int Headline = 2132083025;

    private R$style() {
    }
}
