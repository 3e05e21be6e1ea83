package systembars

/** Which bar a queued ScreenStyle request styles. */
enum class ShapeModel { STATUS_BAR, NAVIGATION_BAR }
