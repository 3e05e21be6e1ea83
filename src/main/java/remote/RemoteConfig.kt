package remote

/** The app's remote-config reader: config.RemoteConfig. */
typealias RemoteConfig = config.RemoteConfig
