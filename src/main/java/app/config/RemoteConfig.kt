package app.config

/** The app's remote-config reader: config.RemoteConfig. */
typealias RemoteConfig = config.RemoteConfig
