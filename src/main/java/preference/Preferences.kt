package preference

/** The app's preferences: app.preference.defaults.AppHolder. */
typealias Preferences = app.preference.defaults.AppHolder
