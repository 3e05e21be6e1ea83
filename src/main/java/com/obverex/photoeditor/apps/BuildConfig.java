package com.obverex.photoeditor.apps;

import app.splash.AdsConfig;

/**
 * Build constants. The Android Gradle plugin generates this class; the Maven build has no such
 * step, so it is written here, with values that match AndroidManifest.xml.
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.obverex.photoeditor.apps";
    public static final String BUILD_TYPE = "release";
    public static final int VERSION_CODE = 1;
    public static final String VERSION_NAME = "1.0";
    /** The app's start-up flavour: the ads flow (splash ad, consent, onboarding interstitial). */
    public static final AdsConfig appBuildType = new AdsConfig();

    private BuildConfig() {
    }
}
