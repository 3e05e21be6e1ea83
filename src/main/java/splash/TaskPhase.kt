package splash

/** Phase of one splash start-up task, as recorded by SplashActivity.recordTaskTiming. */
enum class TaskPhase { Started, Done, Failure }
