package app.work

/** The work scheduler that work is cancelled on: WorkManager. */
typealias WorkController = androidx.work.WorkManager
