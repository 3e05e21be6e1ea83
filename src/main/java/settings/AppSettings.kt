package settings

import config.RemoteConfig

/**
 * App switches read from remote config.
 */
object AppSettings {
    /** Whether paywalls are shown at all (remote key "paywall_enable"). */
    @JvmStatic
    val paywallEnabled: Boolean
        get() = RemoteConfig.getInstance().getBoolean("paywall_enable", false)
}
