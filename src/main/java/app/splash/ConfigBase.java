package app.splash;

/**
 * The app's start-up flavour (splash.AppType); AdsConfig is its "Ads" kind.
 */
public abstract class ConfigBase {
}
