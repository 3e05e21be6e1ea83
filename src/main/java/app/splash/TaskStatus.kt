package app.splash

/** Phase of a splash start-up task: splash.TaskPhase. */
typealias TaskStatus = splash.TaskPhase
