package prefs

/** The app's preference store: app.preference.defaults.AppHolder. */
typealias PrefStore = app.preference.defaults.AppHolder
