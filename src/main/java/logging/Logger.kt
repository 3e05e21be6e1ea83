package logging

/** The app's log helper: app.hooks.Logger2. */
typealias Logger = app.hooks.Logger2
