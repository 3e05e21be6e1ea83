package splash

/** The app's start-up flavour; its "Ads" kind is app.splash.AdsConfig. */
typealias AppType = app.splash.ConfigBase
