package config

/** The app's remote-config reader: config.RemoteConfig. */
typealias ConfigProvider = config.RemoteConfig
