package app.metrics

/** The application state a metric was recorded in. */
enum class ForegroundBackground {
    FOREGROUND_BACKGROUND
}
