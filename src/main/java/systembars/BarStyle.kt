package systembars

/** A bar style request holder: app.ui.systembars.EdgeToEdge. */
typealias BarStyle = app.ui.systembars.EdgeToEdge
