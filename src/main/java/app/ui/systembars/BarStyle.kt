package app.ui.systembars

/** A bar style request holder: EdgeToEdge. */
typealias BarStyle = EdgeToEdge
