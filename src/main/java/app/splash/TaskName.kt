package app.splash

/** The splash start-up tasks: splash.InitTask. */
typealias TaskName = splash.InitTask
