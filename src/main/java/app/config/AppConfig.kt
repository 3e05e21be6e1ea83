package app.config

import app.splash.ConfigBase

/** The start-up flavour the app chose for ads; null until one is set, and readers then use AdsConfig. */
object AppConfig {
    @JvmStatic
    var adsAppType: ConfigBase? = null
}
