package app.ui.systembars

/** The names the callers use for the bar state holders and the manual view list. */
typealias EdgeToEdgeType = EdgeToEdge
typealias HideType = Hide
typealias ManualViewsType = Manuel
