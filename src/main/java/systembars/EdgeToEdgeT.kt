package systembars

/** The same bar kinds as BarColor. */
typealias EdgeToEdgeT = BarColor
