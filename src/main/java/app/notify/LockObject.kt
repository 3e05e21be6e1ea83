package app.notify

/** A plain object to synchronize on (the locale-list role of NotificationScheduler guards its cache with it). */
class LockObject(val kind: Int)
