package adsconfig

import app.splash.AdsConfig

/** The ads start-up configuration in use, when one has been set; MainActivity falls back to AdsConfig(). */
object AdsConfigHolder {
    @JvmStatic
    var config: AdsConfig? = null
}
