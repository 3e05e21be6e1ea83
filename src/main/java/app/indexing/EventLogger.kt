package app.indexing

/** The part that logs app events; CrashGuard disables it by this type. */
interface EventLogger
