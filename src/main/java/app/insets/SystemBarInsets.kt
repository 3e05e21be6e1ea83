package app.insets

/** The system bars' insets of a view, in pixels. */
data class SystemBarInsets(val left: Int, val top: Int, val right: Int, val bottom: Int)
