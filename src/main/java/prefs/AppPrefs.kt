package prefs

/** The remote-config reader under the name the exit dialog uses: config.RemoteConfig. */
typealias AppPrefs = config.RemoteConfig
