package app.remoteconfig

/** The app's remote-config reader: config.RemoteConfig. */
typealias RemoteConfig = config.RemoteConfig
